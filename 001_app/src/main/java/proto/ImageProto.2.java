package proto;

import java.io.IOException;

public abstract class ImageProto {
    /**
     * Static fields initialise in textual order, so this lookup runs when the class loads.
     * Position 0 of the o() list decides which type this field names.
     */
    private static final e2.k_2.b_2 fileMetadataType = (e2.k_2.b_2) getDescriptor().o().get(0);
    private static final e2.u_2.f_2 fileMetadataFields;
    private static final e2.k_2.b_2 messageDescriptor2;
    private static final e2.u_2.f_2 fieldAccessorTable2;
    private static final e2.k_2.b_2 messageDescriptor3;
    private static final e2.k_2.b_2 messageDescriptor4;
    private static final e2.u_2.f_2 fieldAccessorTable3;
    private static final e2.k_2.b_2 messageDescriptor5;
    private static final e2.u_2.f_2 fieldAccessorTable4;
    private static final e2.k_2.b_2 messageDescriptor6;
    private static final e2.u_2.f_2 fieldAccessorTable5;
    private static final e2.k_2.b_2 messageDescriptor7;
    private static final e2.u_2.f_2 fieldAccessorTable6;
    private static final e2.k_2.b_2 messageDescriptor8;
    private static final e2.u_2.f_2 fieldAccessorTable7;
    private static final e2.k_2.b_2 messageDescriptor9;
    private static final e2.u_2.f_2 fieldAccessorTable8;
    private static final e2.k_2.b_2 messageDescriptor10;
    private static final e2.u_2.f_2 fieldAccessorTable9;
    private static final e2.u_2.f_2 fieldAccessorTable10;
    private static final e2.k_2.b_2 messageDescriptor11;
    private static final e2.u_2.f_2 fieldAccessorTable11;
    private static final e2.k_2.b_2 messageDescriptor12;
    private static final e2.k_2.b_2 messageDescriptor13;
    private static final e2.u_2.f_2 fieldAccessorTable12;
    private static final e2.k_2.b_2 indexDescriptor;
    private static final e2.k_2.b_2 messageDescriptor15;
    private static final e2.u_2.f_2 fieldAccessorTable13;
    private static final e2.u_2.f_2 fieldAccessorTable14;
    private static final e2.k_2.b_2 messageDescriptor16;
    private static final e2.u_2.f_2 fieldAccessorTable15;
    private static final e2.k_2.b_2 messageDescriptor17;
    private static final e2.u_2.f_2 fieldAccessorTable16;
    private static final e2.u_2.f_2 fieldAccessorTable17;
    private static final e2.u_2.f_2 fieldAccessorTable18;
    private static final e2.k_2.b_2 messageDescriptor18;
    private static final e2.u_2.f_2 fieldAccessorTable19;
    private static final e2.k_2.b_2 messageDescriptor19;
    private static final e2.u_2.f_2 fieldAccessorTable20;
    private static final e2.k_2.b_2 messageDescriptor20;
    private static final e2.u_2.f_2 fieldAccessorTable21;
    private static final e2.k_2.b_2 messageDescriptor21;
    private static final e2.u_2.f_2 fieldAccessorTable22;
    private static final e2.k_2.b_2 messageDescriptor22;
    private static final e2.u_2.f_2 fieldAccessorTable23;
    private static final e2.k_2.b_2 messageDescriptor23;
    private static final e2.u_2.f_2 fieldAccessorTable24;
    private static final e2.k_2.b_2 messageDescriptor24;
    private static final e2.u_2.f_2 fieldAccessorTable25;
    private static final e2.k_2.b_2 messageDescriptor25;
    private static final e2.u_2.f_2 fieldAccessorTable26;
    private static final e2.k_2.b_2 messageDescriptor26;
    private static final e2.u_2.f_2 fieldAccessorTable27;
    private static final e2.k_2.b_2 messageDescriptor27;
    private static final e2.u_2.f_2 fieldAccessorTable28;
    private static final e2.k_2.b_2 messageDescriptor28;
    private static final e2.k_2.b_2 messageDescriptor29;
    private static final e2.u_2.f_2 fieldAccessorTable29;
    private static final e2.k_2.b_2 messageDescriptor30;
    private static final e2.u_2.f_2 fieldAccessorTable30;
    private static final e2.k_2.b_2 messageDescriptor31;
    private static final e2.u_2.f_2 fieldAccessorTable31;
    private static final e2.k_2.b_2 messageDescriptor32;
    private static final e2.u_2.f_2 fieldAccessorTable32;
    private static final e2.k_2.b_2 messageDescriptor33;
    private static final e2.u_2.f_2 fieldAccessorTable33;
    private static final e2.k_2.b_2 messageDescriptor34;
    private static final e2.u_2.f_2 fieldAccessorTable34;
    private static final e2.k_2.b_2 messageDescriptor35;
    private static final e2.u_2.f_2 fieldAccessorTable35;
    private static final e2.k_2.b_2 messageDescriptor36;
    private static final e2.u_2.f_2 fieldAccessorTable36;
    private static final e2.k_2.b_2 messageDescriptor37;
    private static final e2.u_2.f_2 fieldAccessorTable37;
    private static final e2.k_2.b_2 messageDescriptor38;
    private static final e2.u_2.f_2 fieldAccessorTable38;
    private static final e2.k_2.b_2 messageDescriptor39;
    private static final e2.k_2.b_2 messageDescriptor40;
    private static final e2.k_2.b_2 messageDescriptor41;
    private static final e2.u_2.f_2 fieldAccessorTable39;
    private static final e2.u_2.f_2 fieldAccessorTable40;
    private static final e2.u_2.f_2 fieldAccessorTable41;
    private static final e2.k_2.b_2 pageDescriptor;
    private static final e2.u_2.f_2 fieldAccessorTable42;
    private static final e2.k_2.b_2 entryDescriptor;

    static e2.k_2.b_2 getPageDescriptor()
    {
        return pageDescriptor;
    }

    static e2.k_2.b_2 getEntryDescriptor()
    {
        return entryDescriptor;
    }

    static e2.k_2.b_2 getIndexDescriptor()
    {
        return indexDescriptor;
    }
}
