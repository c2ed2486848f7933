/*
 * Represents one menu record as an immutable message with seven optional strings, an optional
 * width, an enabled flag and a kind, plus three string lists, and converts it to and from a tagged
 * binary stream. MenuNodeBuilder collects values through its setters or mergeFromTemplate, and d()
 * copies them into a new MenuNode while translating the builder's presence bits into the message's
 * own layout. PARSER reads a stream through the private stream constructor; t writes the present
 * fields back in field-number order, and j computes the byte size of that same encoding. Both j
 * and hashCode cache their results in inherited fields, and the string getters replace a parsed
 * raw value with its decoded String.
 */
package app.proto;

import java.io.IOException;

/**
 * Every constructor is private, so instances come only from MenuNodeBuilder.d(), the stream
 * constructor behind PARSER, or the no-argument constructor used for DEFAULT_INSTANCE.
 */
public final class MenuNode extends e2.u_2
        implements e2.K_2 {

    /**
     * Kinds a node can have. a() returns the number that is stored in type and written as field 9,
     * and fromNumber maps that number back to a constant.
     */
    public enum MenuNodeKind implements e2.Q_2 {
        CONTROLLER(1),
        VIEW(2);

        private static final e2.w_2.b_2 VALUE_MAP =
        new e2.w_2.b_2() {};

        private static final MenuNodeKind[] VALUES = values();

        private final int number;

        private MenuNodeKind(int number) {
            this.number = number;
        }

        @Override
        public final int a() {
            return number;
        }

        /**
         * Any number other than 1 or 2 gives null. The stream constructor treats that null as an
         * unknown value, and getType turns it into CONTROLLER.
         */
        public static MenuNodeKind fromNumber(int number) {
            switch (number) {
                case 1: return CONTROLLER;
                case 2: return VIEW;
                default: return null;
            }
        }

        /**
         * Gives the same result as fromNumber; the parsing code and getType call it under this
         * name.
         */
        public static MenuNodeKind fromNumberOrNull(int number) {
            return fromNumber(number);
        }
    }

    /**
     * Shared instance with every field at its initial value. newBuilder and k() return it or start
     * from it, and the identity checks in mergeFromTemplate and c() rely on it being this one
     * object.
     */
    private static final MenuNode DEFAULT_INSTANCE = new MenuNode();

    public static MenuNode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The descriptor comes from ConstantRegistry. hashCode mixes its hash in first, and the
     * builder's g() returns the same value.
     */
    public static final e2.k_2.b_2 getDescriptor() {
        return ConstantRegistry.getMenuNodeDescriptor();
    }

//region builder

    public static MenuNodeBuilder newBuilder() {
        // The default instance's c() returns a fresh builder instead of merging, so newBuilder
        // starts with every field unset.
        return DEFAULT_INSTANCE.c();
    }


    /**
     * Mutable collector for a MenuNode with its own bitField layout. Bits 0x100, 0x200 and 0x800
     * record whether links, items and tags are private copies, not whether they are present. The
     * enabled and type presence bits sit at 0x400 and 0x1000.
     */
    public static final class MenuNodeBuilder extends e2.u_2.b_2
            implements e2.K_2 {

        /**
         * The string members are typed Object because mergeFromTemplate may copy in a message's
         * undecoded e2.g_2 value rather than a String; d() passes either kind along.
         */
        private Object name = "";

        private Object path = "";

        private Object title = "";

        private Object summary = "";

        private Object caption = "";

        private Object url = "";

        private Object iconUrl = "";

        /**
         * Each list starts as the shared e2.B_2.j value. Every add path first calls the matching
         * ensure method, which replaces it with a copy, so this builder never appends to the
         * shared value.
         */
        private e2.C_2 links =
        e2.B_2.j;

        private e2.C_2 items =
        e2.B_2.j;

        private e2.C_2 tags =
        e2.B_2.j;

        /**
         * Holds the kind's number rather than the constant. It starts at 1, which is CONTROLLER,
         * the same start value the message uses.
         */
        private int type = 1;

        private boolean enabled;

        private int width;

        /**
         * Bits up to 0x80 match the message's presence bits one for one; d() translates or clears
         * the higher bits.
         */
        private int bitField;

        /**
         * Gets the descriptor for this message type.
         *
         * @return the descriptor
         */
        @Override
        public e2.k_2.b_2 g() {
            return ConstantRegistry.getMenuNodeDescriptor();
        }


        @Override
        protected e2.u_2.f_2
        Z() {
            // Looks up the accessor table for both the message and builder classes, the same call
            // the message's V() makes.
            return ConstantRegistry.getMenuNodeFieldAccessorTable()
            .d(
            MenuNode.class, MenuNodeBuilder.class
            );
        }


        private MenuNodeBuilder() {
            links = e2.B_2.j;
            items = e2.B_2.j;
            tags = e2.B_2.j;
            type = 1;
            initFields();
        }

        /**
         * Takes a parent handed in by the message's b0 method; the defaults match the no-argument
         * constructor.
         */
        private MenuNodeBuilder(e2.u_2.c_2 parent) {
            super(parent);
            links = e2.B_2.j;
            items = e2.B_2.j;
            tags = e2.B_2.j;
            type = 1;
            initFields();
        }

        // Only reads the library's field-builder switch; there are no nested message fields to set up.
        private void initFields() {
            if (e2.u_2.j) {
            }
        }


        @Override
        public MenuNodeBuilder clone() {
            return (MenuNodeBuilder)super.U();
        }


        /**
         * Gets the default instance.
         * @return the default instance
         */
        @Override
        public MenuNode k() {
            return MenuNode
            .getDefaultInstance();
        }


        @Override
        public MenuNode a() {
            // Delegates to d(), then rejects the result when result.w() is false, throwing the
            // exception that e2.a_2.a_3.R creates from it.
            MenuNode result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }


        @Override
        public MenuNode d() {
            // Copies every field into a new message without validation. The strings and type are
            // copied even when unset, which carries over their initial values, while width and
            // enabled are copied only when their bit is set.
            MenuNode result = new MenuNode(this);
            // Worked example: after setName and setEnabled(true), bitField is 0x401. The steps
            // below produce a to_bitField of 0x101, so the message reports hasName and hasEnabled.
            int from_bitField = bitField;
            int to_bitField = 0;

            if ((from_bitField & 0x00000001) != 0) {
                to_bitField |= 0x00000001;
            }
            result.name = name;
            if ((from_bitField & 0x00000002) != 0) {
                to_bitField |= 0x00000002;
                result.width = width;
            }
            if ((from_bitField & 0x00000004) != 0) {
                to_bitField |= 0x00000004;
            }
            result.path = path;
            if ((from_bitField & 0x00000008) != 0) {
                to_bitField |= 0x00000008;
            }
            result.title = title;
            if ((from_bitField & 0x00000010) != 0) {
                to_bitField |= 0x00000010;
            }
            result.summary = summary;
            if ((from_bitField & 0x00000020) != 0) {
                to_bitField |= 0x00000020;
            }
            result.caption = caption;
            if ((from_bitField & 0x00000040) != 0) {
                to_bitField |= 0x00000040;
            }
            result.url = url;
            if ((from_bitField & 0x00000080) != 0) {
                to_bitField |= 0x00000080;
            }
            result.iconUrl = iconUrl;
            // The list goes through s() and its copy bit is cleared, so the message keeps this
            // list object. The next addLinks then copies the list before appending, which leaves
            // the message's list unchanged. The same holds for items and tags below.
            if ((bitField & 0x00000100) != 0) {
                links = links.s();
                bitField &= ~0x00000100;
            }
            result.links = links;
            if ((bitField & 0x00000200) != 0) {
                items = items.s();
                bitField &= ~0x00000200;
            }
            result.items = items;
            // The builder's enabled (0x400) and type (0x1000) bits are the message's 0x100 and 0x200.
            if ((from_bitField & 0x00000400) != 0) {
                to_bitField |= 0x00000100;
                result.enabled = enabled;
            }
            if ((bitField & 0x00000800) != 0) {
                tags = tags.s();
                bitField &= ~0x00000800;
            }
            result.tags = tags;
            // type is assigned below whether or not this bit is set, so an unset type arrives as 1
            // with hasType false.
            if ((from_bitField & 0x00001000) != 0) {
                to_bitField |= 0x00000200;
            }
            result.type = type;
            result.bitField = to_bitField;
            e0();
            return result;
        }


        @Override
        public MenuNodeBuilder h(
                    e2.k_2.g_2 field, Object value) {
            // Setting and adding by field descriptor is left to the superclass; these two
            // overrides only narrow the return type.
            return (MenuNodeBuilder)super.T(field, value);
        }


        @Override
        public MenuNodeBuilder b(
                    e2.k_2.g_2 field,
                    Object value) {
            return (MenuNodeBuilder)super.g0(field, value);
        }


        @Override
        public MenuNodeBuilder B(e2.H_2 other) {
            // Only a MenuNode takes the field-by-field path; any other message goes to the
            // superclass merge.
            if (other instanceof MenuNode) {
                return mergeFromTemplate((MenuNode)other);
            } else {
                super.B(other);
                return this;
            }
        }


        /**
         * Copies each field that is present in other over this builder's value and appends other's
         * list contents, leaving absent fields untouched. The default instance has nothing set, so
         * merging it returns at once. Strings are taken as raw values, so an undecoded e2.g_2 from
         * a parsed message passes through unchanged.
         */
        public MenuNodeBuilder mergeFromTemplate(MenuNode other) {
            if (other == MenuNode
                    .getDefaultInstance()) return this;
            if (other.hasName()) {
                bitField |= 1;
                name = other.name;
                f0();
            }
            // Width, enabled and type go through their setters, which set the same bits that
            // direct assignments would.
            if (other.hasWidth()) {
                setWidth(other.getWidth());
            }
            if (other.hasPath()) {
                bitField |= 0x00000004;
                path = other.path;
                f0();
            }
            if (other.hasTitle()) {
                bitField |= 0x00000008;
                title = other.title;
                f0();
            }
            if (other.hasSummary()) {
                bitField |= 0x00000010;
                summary = other.summary;
                f0();
            }
            if (other.hasCaption()) {
                bitField |= 0x00000020;
                caption = other.caption;
                f0();
            }
            if (other.hasUrl()) {
                bitField |= 0x00000040;
                url = other.url;
                f0();
            }
            if (other.hasIconUrl()) {
                bitField |= 0x00000080;
                iconUrl = other.iconUrl;
                f0();
            }
            // When this builder's list is empty, it takes other's list object itself and clears
            // its copy bit, so a later add copies first instead of writing into other's list. A
            // non-empty list is made private and extended. Example: merging links [a, b] into a
            // builder holding [c] gives [c, a, b].
            if (!other.links.isEmpty()) {
                if (links.isEmpty()) {
                    links = other.links;
                    bitField &= ~0x00000100;
                } else {
                    ensureLinksMutable();
                    links.addAll(other.links);
                }
                f0();
            }
            if (!other.items.isEmpty()) {
                if (items.isEmpty()) {
                    items = other.items;
                    bitField &= ~0x00000200;
                } else {
                    ensureItemsMutable();
                    items.addAll(other.items);
                }
                f0();
            }
            if (other.hasEnabled()) {
                setEnabled(other.isEnabled());
            }
            if (!other.tags.isEmpty()) {
                if (tags.isEmpty()) {
                    tags = other.tags;
                    bitField &= ~0x00000800;
                } else {
                    ensureTagsMutable();
                    tags.addAll(other.tags);
                }
                f0();
            }
            if (other.hasType()) {
                setType(other.getType());
            }
            // other's unknown fields i are passed to Q, which forwards them to super.d0.
            Q(other.i);
            f0();
            return this;
        }


        @Override
        public final boolean w() {
            // The builder reports itself complete unconditionally.
            return true;
        }


        @Override
        public MenuNodeBuilder H(e2.h_2 input,
                                     e2.q_2 extensionRegistry) {
            // Parses through PARSER and merges the outcome. If parsing fails, the finally block
            // still merges the partial message taken from the exception before e.n() is thrown, so
            // fields read before the failure stay in this builder.
            try {
                MenuNode parsedMessage = null;
                try {
                    parsedMessage = (MenuNode) MenuNode.PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    parsedMessage = (MenuNode) e.a();
                    throw e.n();
                } finally {
                    if (parsedMessage != null) {
                        mergeFromTemplate(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable e) {
                // rethrow passes the throwable on unchanged, checked or not, even though H
                // declares no checked exceptions.
                throw rethrow(e);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public MenuNodeBuilder setName(String value) {
            // value.getClass() throws NullPointerException for a null value before the bit or the
            // field changes, so a rejected call leaves the builder as it was. Every other string
            // setter and adder checks null the same way.
            value.getClass();

            bitField |= 0x00000001;
            name = value;
            f0();
            return this;
        }

        public MenuNodeBuilder setPath(String value) {
            value.getClass();

            bitField |= 0x00000004;
            path = value;
            f0();
            return this;
        }

        public MenuNodeBuilder setTitle(String value) {
            value.getClass();

            bitField |= 0x00000008;
            title = value;
            f0();
            return this;
        }

        public MenuNodeBuilder setSummary(String value) {
            value.getClass();

            bitField |= 0x00000010;
            summary = value;
            f0();
            return this;
        }

        public MenuNodeBuilder setCaption(String value) {
            value.getClass();

            bitField |= 0x00000020;
            caption = value;
            f0();
            return this;
        }

        public MenuNodeBuilder setUrl(String value) {
            value.getClass();

            bitField |= 0x00000040;
            url = value;
            f0();
            return this;
        }

        public MenuNodeBuilder setIconUrl(String value) {
            value.getClass();

            bitField |= 0x00000080;
            iconUrl = value;
            f0();
            return this;
        }

        public MenuNodeBuilder addLinks(
                String value) {
            value.getClass();
            // The list is copied first if it is still shared, and then the value is appended.
            ensureLinksMutable();
            links.add(value);
            f0();
            return this;
        }

        public MenuNodeBuilder addItems(
                String value) {
            value.getClass();
            ensureItemsMutable();
            items.add(value);
            f0();
            return this;
        }

        /**
         * A primitive needs no null check. Setting false still marks enabled as present, so
         * hasEnabled on the built message returns true.
         */
        public MenuNodeBuilder setEnabled(boolean value) {

            bitField |= 0x00000400;
            enabled = value;
            f0();
            return this;
        }

        public MenuNodeBuilder setType(MenuNodeKind value) {
            // A null constant throws before anything changes; otherwise the constant's number from
            // a() is stored, not the constant.
            value.getClass();
            bitField |= 0x00001000;
            type = value.a();
            f0();
            return this;
        }

        public MenuNodeBuilder addTags(
                String value) {
            value.getClass();
            ensureTagsMutable();
            tags.add(value);
            f0();
            return this;
        }

        /**
         * Width uses bit 0x2 in both the builder and the message, although it is field 13 on the
         * stream.
         */
        public MenuNodeBuilder setWidth(int value) {

            bitField |= 0x00000002;
            width = value;
            f0();
            return this;
        }


        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            // Merging from a stream through this interface returns the same builder that H
            // produces.
            return H(input, extensionRegistry);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            // u and h0 route unknown fields to super.h0, while Q routes them to super.d0; all
            // three only narrow the return type.
            return h0(unknownFields);
        }

        @Override
        public final MenuNodeBuilder Q(
                final e2.c0_2 unknownFields) {
            return (MenuNodeBuilder)super.d0(unknownFields);
        }

        @Override
        public final MenuNodeBuilder h0(
                final e2.c0_2 unknownFields) {
            return (MenuNodeBuilder)super.h0(unknownFields);
        }

        /**
         * Wraps the current list in a new e2.B_2 once and marks 0x100. Later calls see the bit and
         * keep appending to that copy until d() or mergeFromTemplate clears it.
         */
        private void ensureLinksMutable() {
            if ((bitField & 0x00000100) == 0) {
                links = new e2.B_2(
                    links);
                bitField |= 0x00000100;
            }
        }

        private void ensureItemsMutable() {
            if ((bitField & 0x00000200) == 0) {
                items = new e2.B_2(
                    items);
                bitField |= 0x00000200;
            }
        }

        private void ensureTagsMutable() {
            if ((bitField & 0x00000800) == 0) {
                tags = new e2.B_2(
                    tags);
                bitField |= 0x00000800;
            }
        }
    }
//endregion

//region fields getter

    public String getName() {
        // The member holds a String once it is set or decoded, or the raw e2.g_2 read by the
        // stream constructor. The raw value is decoded by U() on each call. Only when G() returns
        // true is the String written back, so later calls return it directly. The other string
        // getters follow the same steps.
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs =
            (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                // The member is volatile, so a String cached here is seen by another thread's next
                // read.
                name = s;
            }
            return s;
        }
    }

    public String getPath() {
        Object ref = path;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs =
            (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                path = s;
            }
            return s;
        }
    }

    public String getTitle() {
        Object ref = title;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs =
            (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                title = s;
            }
            return s;
        }
    }

    public String getSummary() {
        Object ref = summary;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs =
            (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                summary = s;
            }
            return s;
        }
    }

    public String getCaption() {
        Object ref = caption;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs =
            (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                caption = s;
            }
            return s;
        }
    }

    public String getUrl() {
        Object ref = url;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs =
            (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                url = s;
            }
            return s;
        }
    }

    public String getIconUrl() {
        Object ref = iconUrl;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            e2.g_2 bs =
            (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                iconUrl = s;
            }
            return s;
        }
    }

    /**
     * Returns the stored list object itself; after parsing or d() it is the list that s()
     * returned.
     */
    public e2.S_2
    getItemsList() {
        return items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Numbers without a constant fall back to CONTROLLER, which matches the initial value 1.
     */
    public MenuNodeKind getType() {
        MenuNodeKind result = MenuNodeKind.fromNumberOrNull(type);
        return result == null ? MenuNodeKind
        .CONTROLLER : result;
    }

    public e2.S_2
    getLinksList() {
        return links;
    }

    public int getLinksCount() {
        return links.size();
    }

    public e2.S_2
    getTagsList() {
        return tags;
    }

    public int getTagsCount() {
        return tags.size();
    }

    public int getWidth() {
        return width;
    }
//endregion

//region fields presence

    public boolean hasName() {
        // Message presence bits: 0x1 name, 0x2 width, 0x4 path, 0x8 title, 0x10 summary, 0x20
        // caption, 0x40 url, 0x80 iconUrl, 0x100 enabled and 0x200 type. Lists have no bit.
        return (bitField & 0x00000001) != 0;
    }

    public boolean hasPath() {
        return (bitField & 0x00000004) != 0;
    }

    public boolean hasTitle() {
        return (bitField & 0x00000008) != 0;
    }

    public boolean hasSummary() {
        return (bitField & 0x00000010) != 0;
    }

    public boolean hasCaption() {
        return (bitField & 0x00000020) != 0;
    }

    public boolean hasUrl() {
        return (bitField & 0x00000040) != 0;
    }

    public boolean hasIconUrl() {
        return (bitField & 0x00000080) != 0;
    }

    public boolean hasEnabled() {
        return (bitField & 0x00000100) != 0;
    }

    public boolean hasType() {
        return (bitField & 0x00000200) != 0;
    }

    public boolean hasWidth() {
        return (bitField & 0x00000002) != 0;
    }
//endregion

//region equals

    @Override
    public boolean equals(final Object obj) {
        // Compares presence first and compares values only where both sides have the field, so a
        // message with width 0 set differs from one with width unset. Lists are compared whole,
        // and the unknown fields in i must also match.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MenuNode)) {
            // A non-MenuNode argument is left to the superclass comparison rather than answered
            // false here.
            return super.equals(obj);
        }
        MenuNode other = (MenuNode) obj;

        if (hasName() != other.hasName()) return false;
        if (hasName()) {
            if (!getName()
            .equals(other.getName())) return false;
        }
        if (hasWidth() != other.hasWidth()) return false;
        if (hasWidth()) {
            if (getWidth()
                    != other.getWidth()) return false;
        }
        if (hasPath() != other.hasPath()) return false;
        if (hasPath()) {
            if (!getPath()
            .equals(other.getPath())) return false;
        }
        if (hasTitle() != other.hasTitle()) return false;
        if (hasTitle()) {
            if (!getTitle()
            .equals(other.getTitle())) return false;
        }
        if (hasSummary() != other.hasSummary()) return false;
        if (hasSummary()) {
            if (!getSummary()
            .equals(other.getSummary())) return false;
        }
        if (hasCaption() != other.hasCaption()) return false;
        if (hasCaption()) {
            if (!getCaption()
            .equals(other.getCaption())) return false;
        }
        if (hasUrl() != other.hasUrl()) return false;
        if (hasUrl()) {
            if (!getUrl()
            .equals(other.getUrl())) return false;
        }
        if (hasIconUrl() != other.hasIconUrl()) return false;
        if (hasIconUrl()) {
            if (!getIconUrl()
            .equals(other.getIconUrl())) return false;
        }
        if (!getLinksList()
                .equals(other.getLinksList())) return false;
        if (!getItemsList()
                .equals(other.getItemsList())) return false;
        if (hasEnabled() != other.hasEnabled()) return false;
        if (hasEnabled()) {
            if (isEnabled()
                != other.isEnabled()) return false;
        }
        if (!getTagsList()
                .equals(other.getTagsList())) return false;
        if (hasType() != other.hasType()) return false;
        if (hasType()) {
            // Compares the stored numbers instead of the getType results.
            if (type != other.type) return false;
        }
        if (!i.equals(other.i))
            return false;
        return true;
    }
//endregion

//region hashcode

    @Override
    public int hashCode() {
        // g holds the cached hash, and 0 means it has not been computed yet, so a hash that works
        // out to 0 is recomputed on every call.
        if (g != 0) {
            return g;
        }
        // For each present field, the hash is multiplied by 37 and the field number added, then
        // multiplied by 53 and the value's hash added. Example with only width 5 set, where H is
        // the value after the descriptor step: hash becomes 53 * (37 * H + 13) + 5, in wrapping
        // int arithmetic.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasName()) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getName()
        .hashCode();
        }
        if (hasWidth()) {
            hash = (37 * hash) + 13;
            hash = (53 * hash) + getWidth();
        }
        if (hasPath()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getPath()
        .hashCode();
        }
        if (hasTitle()) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getTitle()
        .hashCode();
        }
        if (hasSummary()) {
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getSummary()
        .hashCode();
        }
        if (hasCaption()) {
            hash = (37 * hash) + 12;
            hash = (53 * hash) + getCaption()
        .hashCode();
        }
        if (hasUrl()) {
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getUrl()
        .hashCode();
        }
        if (hasIconUrl()) {
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getIconUrl()
        .hashCode();
        }
        // Lists contribute only when they have elements, under field numbers 10, 7 and 11.
        if (getLinksCount() > 0) {
            hash = (37 * hash) + 10;
            hash = (53 * hash) + getLinksList()
        .hashCode();
        }
        if (getItemsCount() > 0) {
            hash = (37 * hash) + 7;
            hash = (53 * hash) + getItemsList()
        .hashCode();
        }
        if (hasEnabled()) {
            hash = (37 * hash) + 8;
            hash = (53 * hash) + e2.w_2.c(
                    isEnabled());
        }
        if (getTagsCount() > 0) {
            hash = (37 * hash) + 11;
            hash = (53 * hash) + getTagsList()
        .hashCode();
        }
        if (hasType()) {
            hash = (37 * hash) + 9;
            hash = (53 * hash) + type;
        }
        // Unknown fields are mixed in last, and then the result is cached in g.
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
    }
//endregion

//region writeTo

    @Override
    public void t(e2.i_2 output)
                            throws IOException {
        // Writes present fields in ascending field number from 1 through 13, not in member order,
        // so caption (12) and width (13) come after the lists. Each list element is written as its
        // own occurrence of the field, and an empty list writes nothing. The unknown fields in i
        // are appended last.
        if ((bitField & 0x00000001) != 0) {
            e2.u_2.i0(output, 1, name);
        }
        if ((bitField & 0x00000004) != 0) {
            e2.u_2.i0(output, 2, path);
        }
        if ((bitField & 0x00000008) != 0) {
            e2.u_2.i0(output, 3, title);
        }
        if ((bitField & 0x00000010) != 0) {
            e2.u_2.i0(output, 4, summary);
        }
        if ((bitField & 0x00000040) != 0) {
            e2.u_2.i0(output, 5, url);
        }
        if ((bitField & 0x00000080) != 0) {
            e2.u_2.i0(output, 6, iconUrl);
        }
        for (int index = 0; index < items.size(); index++) {
            e2.u_2.i0(output, 7, items.t(index));
        }
        if ((bitField & 0x00000100) != 0) {
            output.e0(8, enabled);
        }
        if ((bitField & 0x00000200) != 0) {
            output.m0(9, type);
        }
        for (int index = 0; index < links.size(); index++) {
            e2.u_2.i0(output, 10, links.t(index));
        }
        for (int index = 0; index < tags.size(); index++) {
            e2.u_2.i0(output, 11, tags.t(index));
        }
        if ((bitField & 0x00000020) != 0) {
            e2.u_2.i0(output, 12, caption);
        }
        if ((bitField & 0x00000002) != 0) {
            output.w0(13, width);
        }
        i.t(output);
    }

    /**
     * Returns the byte count that t would write, cached in h, where -1 means not yet computed. Its
     * branches mirror t one for one, so changing one method without the other makes the cached
     * size disagree with what t writes.
     */
    @Override
    public int j() {
        int size = h;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField & 0x00000001) != 0) {
            size += e2.u_2.M(1, name);
        }
        if ((bitField & 0x00000004) != 0) {
            size += e2.u_2.M(2, path);
        }
        if ((bitField & 0x00000008) != 0) {
            size += e2.u_2.M(3, title);
        }
        if ((bitField & 0x00000010) != 0) {
            size += e2.u_2.M(4, summary);
        }
        if ((bitField & 0x00000040) != 0) {
            size += e2.u_2.M(5, url);
        }
        if ((bitField & 0x00000080) != 0) {
            size += e2.u_2.M(6, iconUrl);
        }
        {
            // Example: an items list of two strings adds N of each string plus 2.
            int dataSize = 0;
            for (int index = 0; index < items.size(); index++) {
                dataSize += e2.u_2.N(items.t(index));
            }
            size += dataSize;
            // One tag byte per element.
            size += getItemsList().size();
        }
        if ((bitField & 0x00000100) != 0) {
            size += e2.i_2.e(8, enabled);
        }
        if ((bitField & 0x00000200) != 0) {
            size += e2.i_2.l(9, type);
        }
        {
            int dataSize = 0;
            for (int index = 0; index < links.size(); index++) {
                dataSize += e2.u_2.N(links.t(index));
            }
            size += dataSize;
            size += getLinksList().size();
        }
        {
            int dataSize = 0;
            for (int index = 0; index < tags.size(); index++) {
                dataSize += e2.u_2.N(tags.t(index));
            }
            size += dataSize;
            size += getTagsList().size();
        }
        if ((bitField & 0x00000020) != 0) {
            size += e2.u_2.M(12, caption);
        }
        if ((bitField & 0x00000002) != 0) {
            size += e2.i_2.v(13, width);
        }
        // The unknown fields' own size from i.j() is included before the total is cached.
        size += i.j();
        h = size;
        return size;
    }
//endregion

//region [de]serialization

    @Override
    public final boolean w() {
        // memoizedIsInitialized starts at -1. The first call stores 1, and the field is private
        // and set nowhere else, so every call returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public MenuNode k() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ConstantRegistry.getMenuNodeFieldAccessorTable()
        .d(
        MenuNode.class, MenuNodeBuilder.class
        );
    }

    @Override
    public final e2.c0_2 n() {
        return i;
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    @Override
    public MenuNodeBuilder p() {
        return newBuilder();
    }

    @Override
    protected MenuNodeBuilder
    b0(
            e2.u_2.c_2 parent) {
        return new MenuNodeBuilder(parent);
    }

    @Override
    public MenuNodeBuilder c() {
        // The default instance yields an empty builder. Any other instance yields a builder
        // preloaded through mergeFromTemplate, which carries over only present fields and
        // non-empty lists.
        return (this == DEFAULT_INSTANCE)
            ? new MenuNodeBuilder() : new MenuNodeBuilder().mergeFromTemplate(this);
    }

    private MenuNode(e2.u_2.b_2 builder) {
        // d() calls this constructor and fills in every member after super(builder) returns.
        super(builder);
    }
//endregion

//region attributes

    private byte memoizedIsInitialized = -1;
    /**
     * String members hold either a String or a raw e2.g_2 from parsing; the getters may swap the
     * raw value for its decoded String.
     */
    private volatile Object name;
    private volatile Object path;
    private volatile Object title;
    private volatile Object summary;
    private volatile Object caption;
    private volatile Object url;
    private volatile Object iconUrl;
    /**
     * Each list is either the shared e2.B_2.j value, a list built while parsing, or a list handed
     * over by the builder in d().
     */
    private e2.C_2 links;
    private e2.C_2 items;
    private e2.C_2 tags;
    private int type;
    private boolean enabled;
    private int width;
    /**
     * Presence bits in the message layout; the hasX methods, t, j, equals and hashCode all read
     * them.
     */
    private int bitField;
//endregion

//region constructors

    private MenuNode(e2.h_2 input,
                            e2.q_2 extensionRegistry)
                            throws e2.x_2 {
        // this() sets every member to its initial value first, so absent fields keep those values.
        // extensionRegistry.getClass() then throws NullPointerException for a null registry before
        // any reading starts.
        this();
        extensionRegistry.getClass();
        int mutable_bitField = 0;
        final e2.c0_2.b_2
            unknownFields =
                e2.c0_2.C();
        try {
            boolean done = false;
            while (!done) {
                // Each case label is the field number that t writes, times eight, plus 2 for
                // strings and 0 for the boolean and the numbers: 10 is field 1, 64 is field 8, 104
                // is field 13. A tag of 0 ends the loop. A repeated tag overwrites a single-valued
                // field, so the last occurrence wins.
                final int tag = input.H();
                switch (tag) {
                case 0:
                    done = true;
                    break;
                case 10: {
                    e2.g_2 bs = input.p();
                    bitField |= 1;
                    name = bs;
                    break;
                }
                case 18: {
                    e2.g_2 bs = input.p();
                    bitField |= 0x00000004;
                    path = bs;
                    break;
                }
                case 26: {
                    e2.g_2 bs = input.p();
                    bitField |= 0x00000008;
                    title = bs;
                    break;
                }
                case 34: {
                    e2.g_2 bs = input.p();
                    bitField |= 0x00000010;
                    summary = bs;
                    break;
                }
                case 42: {
                    e2.g_2 bs = input.p();
                    bitField |= 0x00000040;
                    url = bs;
                    break;
                }
                case 50: {
                    e2.g_2 bs = input.p();
                    bitField |= 0x00000080;
                    iconUrl = bs;
                    break;
                }
                case 58: {
                    e2.g_2 bs = input.p();
                    // A list is created on its first element and tracked in the local
                    // mutable_bitField, not in bitField. With no elements read, the shared initial
                    // value stays.
                    if ((mutable_bitField & 0x00000200) == 0) {
                        items = new e2.B_2();
                        mutable_bitField |= 0x00000200;
                    }
                    items.p(bs);
                    break;
                }
                case 64: {
                    bitField |= 0x00000100;
                    enabled = input.o();
                    break;
                }
                case 72: {
                    int rawValue = input.r();
                    final MenuNodeKind value = MenuNodeKind.fromNumberOrNull(rawValue);
                    // A number with no constant goes to unknownFields as field 9. hasType stays
                    // false and type stays 1, and the finally block carries the raw number into i.
                    if (value == null) {
                        unknownFields.P(9, rawValue);
                    } else {
                        bitField |= 0x00000200;
                        type = rawValue;
                    }
                    break;
                }
                case 82: {
                    e2.g_2 bs = input.p();
                    if ((mutable_bitField & 0x00000100) == 0) {
                        links = new e2.B_2();
                        mutable_bitField |= 0x00000100;
                    }
                    links.p(bs);
                    break;
                }
                case 90: {
                    e2.g_2 bs = input.p();
                    if ((mutable_bitField & 0x00000800) == 0) {
                        tags = new e2.B_2();
                        mutable_bitField |= 0x00000800;
                    }
                    tags.p(bs);
                    break;
                }
                case 98: {
                    e2.g_2 bs = input.p();
                    bitField |= 0x00000020;
                    caption = bs;
                    break;
                }
                case 104: {
                    bitField |= 0x00000002;
                    width = input.w();
                    break;
                }
                default: {
                    // Any other tag goes to e0 along with unknownFields, and the loop stops when
                    // e0 returns false.
                    if (!e0(input, unknownFields, extensionRegistry,
                            tag)) {
                        done = true;
                    }
                    break;
                }
                }
            }
        } catch (final e2.x_2 e) {
            // Each failure path calls k(this) on the exception it throws, and the finally block
            // still runs.
            throw e.k(this);
        } catch (final e2.b0_2 e) {
            throw e.a().k(this);
        } catch (final IOException e) {
            throw new e2.x_2(e).k(this);
        } finally {
            // Runs on success and failure alike. Only lists created during this parse go through
            // s(); then i is set from the collected unknown fields, and Y() is called last.
            if ((mutable_bitField & 0x00000200) != 0) {
                items = items.s();
            }
            if ((mutable_bitField & 0x00000100) != 0) {
                links = links.s();
            }
            if ((mutable_bitField & 0x00000800) != 0) {
                tags = tags.s();
            }
            i = unknownFields.a();
            Y();
        }
    }

    /**
     * Sets every member to its initial value; DEFAULT_INSTANCE and the stream constructor both
     * begin here.
     */
    private MenuNode() {
        name = "";
        path = "";
        title = "";
        summary = "";
        caption = "";
        url = "";
        iconUrl = "";
        links =
        e2.B_2.j;
        items =
        e2.B_2.j;
        tags =
        e2.B_2.j;
        type = 1;
    }

    /**
     * e creates a fresh MenuNode from the stream on each call; the builder's H and the message's
     * v() both use this object.
     */
    public static final e2.O_2
    PARSER = new e2.c_2() {
        @Override
        public MenuNode e(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry)
                            throws e2.x_2 {
            return new MenuNode(input, extensionRegistry);
        }
    };
//endregion

}
