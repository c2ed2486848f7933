/*
 * Holds descriptor and accessor-table constants and the ScanReport message class. The stream
 * constructor of ScanReport reads one tag at a time until a zero tag, or a tag that e0 rejects,
 * ends the loop. Four string-like fields keep the raw e2.g_2 values read. Eighteen Finding fields
 * and one ImageSource field are read through their own parsers, and each read sets one bit in
 * bitField0. A nested value seen a second time is merged into the earlier one rather than
 * replacing it. On a normal end and on any exception, the collected unknown fields go into i and
 * Y() runs.
 */
package proto;

import java.io.IOException;

public abstract class SchemaLoader {
    /**
     * Takes the element at index 0 of what o() returns on the file descriptor. As the first static
     * field, it is evaluated during class initialization before the later static fields are
     * assigned.
     */
    private static final e2.k_2.b_2 reportDescriptor = getFileDescriptor().o().get(0);
    private static final e2.k_2.b_2 findingDescriptor;
    /**
     * From findingDescriptor on, each descriptor is declared beside an e2.u_2.f_2 accessor table
     * with the same prefix, except infoDescriptor, which has none.
     */
    private static final e2.u_2.f_2 findingAccessorTable;
    private static final e2.k_2.b_2 infoDescriptor;
    private static final e2.k_2.b_2 sizeDescriptor;
    private static final e2.u_2.f_2 sizeAccessorTable;
    private static final e2.k_2.b_2 detailDescriptor;
    private static final e2.u_2.f_2 detailAccessorTable;
    private static final e2.k_2.b_2 sectionDescriptor;
    private static final e2.u_2.f_2 sectionAccessorTable;
    private static final e2.k_2.b_2 entryDescriptor;
    private static final e2.u_2.f_2 entryAccessorTable;
    private static final e2.k_2.b_2 recordDescriptor;
    private static final e2.u_2.f_2 recordAccessorTable;
    private static final e2.k_2.b_2 appendixDescriptor;
    private static final e2.u_2.f_2 appendixAccessorTable;
    private static final e2.k_2.b_2 bodyDescriptor;
    private static final e2.u_2.f_2 bodyAccessorTable;
    private static final e2.k_2.b_2 aiDescriptor;
    private static final e2.u_2.f_2 aiAccessorTable;
    private static final e2.k_2.b_2 cellDescriptor;
    private static final e2.u_2.f_2 cellAccessorTable;

    /**
     * Message holding four string-like fields, one ImageSource and eighteen Finding slots, each
     * marked present through a bit of bitField0 when the reading constructor fills it.
     */
    public static final class ScanReport extends e2.u_2 implements e2.K_2 {
        /**
         * The declared type is Object, but the reading constructor stores the e2.g_2 from
         * input.p() here; title, description and agentVersion follow the same pattern.
         */
        private volatile Object name;
        private volatile Object title;
        private volatile Object description;
        private volatile Object agentVersion;
        /**
         * Filled from tag 186 and marked by bit 4194304. A second occurrence in the same stream is
         * merged into the first.
         */
        private ImageSource info;
        /**
         * Presence bits set by the reading constructor. Bits 1, 2, 4 and 8 mark name, title,
         * description and agentVersion. Bits 16 through 2097152 mark the Finding fields in tag
         * order, from childThree at tag 26 to childTwenty at tag 162. Bit 4194304 marks info.
         * Example: a stream holding tags 10 and 26 leaves 1 | 16 = 17.
         */
        private int bitField0;
        /**
         * The Finding fields are declared in reverse tag order: childTwenty belongs to tag 162 and
         * bit 2097152, and childThree, last, to tag 26 and bit 16.
         */
        private Finding childTwenty;
        private Finding childNineteen;
        private Finding childEighteen;
        private Finding behaviorFinding;
        private Finding certificateFinding;
        private Finding emailFinding;
        private Finding fileFinding;
        private Finding bootFinding;
        private Finding aiResult;
        private Finding childEleven;
        private Finding macroFinding;
        private Finding appendices;
        private Finding archiveFinding;
        private Finding behaviorResult;
        private Finding certFinding;
        private Finding childFive;
        private Finding childFour;
        private Finding childThree;

        // Reads the message from the stream; tags it does not know go to the unknown field set.
        private ScanReport(e2.h_2 input, e2.q_2 registry) throws e2.x_2 {
            // Runs the no-argument constructor before any input is consumed, so every field read
            // below starts from the state it leaves.
            this();
            // Calling getClass on a null registry throws NullPointerException at once, before the
            // stream is touched.
            registry.getClass();
            // Gathers whatever the default branch passes to e0. It is turned into i on both the
            // normal and the exceptional exit, so neither path loses it.
            e2.c0_2.b_2 unknownFieldsBuilder = e2.c0_2.C();
            // Loop flag. It becomes 1 only when the switch exits by break, that is, on tag 0 or
            // when e0 returns false. Every handled tag uses continue and skips that assignment.
            int done = 0;
            while (done == 0) {
                try {
                    try {
                        // Next tag from H(). The case labels rise in steps of 8, from 10 to 186.
                        int tag = input.H();
                        // Both builders are reset to null on each pass. A merge happens only when
                        // the branch for the current tag finds its field's bit already set by an
                        // earlier read in this same stream.
                        ImageSource.ImageSourceBuilder imageSourceBuilder = null;
                        Finding.FindingBuilder findingBuilder = null;
                        switch (tag) {
                            // Tag 0 leaves the switch by break, which reaches done = 1 and ends
                            // reading without error.
                            case 0:
                                break;
                            // String-like fields are not merged: a second tag 10 simply replaces
                            // name with the newer bytes, and bit 1 stays set.
                            case 10: {
                                e2.g_2 bytes = input.p();
                                bitField0 |= 1;
                                this.name = bytes;
                                continue;
                            }
                            case 18: {
                                e2.g_2 bytes2 = input.p();
                                bitField0 |= 2;
                                this.title = bytes2;
                                continue;
                            }
                            // The builder must be taken from the old childThree before the next
                            // line overwrites it. Example: tag 26 seen twice. The first time bit
                            // 16 is clear, so the parsed value is stored as is. The second time
                            // bit 16 is set, so a builder from the first value merges the second,
                            // and d() yields the stored result.
                            case 26: {
                                if ((bitField0 & 16) != 0) {
                                    findingBuilder = childThree.c();
                                }
                                // For a moment this holds only the newly parsed value. When a
                                // builder exists, the lines below replace it with the merged one.
                                Finding finding = childThree = (Finding) input.y(Finding.parser, registry);
                                if (findingBuilder != null) {
                                    findingBuilder.mergeFinding(finding);
                                    childThree = findingBuilder.d();
                                }
                                // The bit is set only after y returns, so an exception while
                                // parsing this nested value leaves the bit as it was.
                                bitField0 |= 16;
                                continue;
                            }
                            // Same steps as for tag 26, applied to childFour with bit 32.
                            case 34: {
                                if ((bitField0 & 32) != 0) {
                                    findingBuilder = childFour.c();
                                }
                                Finding finding = childFour = (Finding) input.y(Finding.parser, registry);
                                if (findingBuilder != null) {
                                    findingBuilder.mergeFinding(finding);
                                    childFour = findingBuilder.d();
                                }
                                bitField0 |= 32;
                                continue;
                            }
                            // Same steps, for childFive with bit 64.
                            case 42: {
                                if ((bitField0 & 64) != 0) {
                                    findingBuilder = childFive.c();
                                }
                                Finding finding = childFive = (Finding) input.y(Finding.parser, registry);
                                if (findingBuilder != null) {
                                    findingBuilder.mergeFinding(finding);
                                    childFive = findingBuilder.d();
                                }
                                bitField0 |= 64;
                                continue;
                            }
                            // Same steps, for certFinding with bit 128.
                            case 50: {
                                if ((bitField0 & 128) != 0) {
                                    findingBuilder = certFinding.c();
                                }
                                Finding finding = certFinding = (Finding) input.y(Finding.parser, registry);
                                if (findingBuilder != null) {
                                    findingBuilder.mergeFinding(finding);
                                    certFinding = findingBuilder.d();
                                }
                                bitField0 |= 128;
                                continue;
                            }
                            // Same steps, for behaviorResult with bit 256.
                            case 58: {
                                if ((bitField0 & 256) != 0) {
                                    findingBuilder = behaviorResult.c();
                                }
                                Finding finding = behaviorResult = (Finding) input.y(Finding.parser, registry);
                                if (findingBuilder != null) {
                                    findingBuilder.mergeFinding(finding);
                                    behaviorResult = findingBuilder.d();
                                }
                                bitField0 |= 256;
                                continue;
                            }
                            // Same steps, for archiveFinding with bit 512.
                            case 66: {
                                if ((bitField0 & 512) != 0) {
                                    findingBuilder = archiveFinding.c();
                                }
                                Finding finding = archiveFinding = (Finding) input.y(Finding.parser, registry);
                                if (findingBuilder != null) {
                                    findingBuilder.mergeFinding(finding);
                                    archiveFinding = findingBuilder.d();
                                }
                                bitField0 |= 512;
                                continue;
                            }
                            // Same steps, for appendices with bit 1024, which holds a single
                            // Finding like the others.
                            case 74: {
                                if ((bitField0 & 1024) != 0) {
                                    findingBuilder = appendices.c();
                                }
                                Finding finding = appendices = (Finding) input.y(Finding.parser, registry);
                                if (findingBuilder != null) {
                                    findingBuilder.mergeFinding(finding);
                                    appendices = findingBuilder.d();
                                }
                                bitField0 |= 1024;
                                continue;
                            }
                            // Same steps, for macroFinding with bit 2048.
                            case 82: {
                                if ((bitField0 & 2048) != 0) {
                                    findingBuilder = macroFinding.c();
                                }
                                Finding finding = macroFinding = (Finding) input.y(Finding.parser, registry);
                                if (findingBuilder != null) {
                                    findingBuilder.mergeFinding(finding);
                                    macroFinding = findingBuilder.d();
                                }
                                bitField0 |= 2048;
                                continue;
                            }
                            // Same steps, for childEleven with bit 4096.
                            case 90: {
                                if ((bitField0 & 4096) != 0) {
                                    findingBuilder = childEleven.c();
                                }
                                Finding finding = childEleven = (Finding) input.y(Finding.parser, registry);
                                if (findingBuilder != null) {
                                    findingBuilder.mergeFinding(finding);
                                    childEleven = findingBuilder.d();
                                }
                                bitField0 |= 4096;
                                continue;
                            }
                            // Same steps, for aiResult with bit 8192.
                            case 98: {
                                if ((bitField0 & 8192) != 0) {
                                    findingBuilder = aiResult.c();
                                }
                                Finding finding = aiResult = (Finding) input.y(Finding.parser, registry);
                                if (findingBuilder != null) {
                                    findingBuilder.mergeFinding(finding);
                                    aiResult = findingBuilder.d();
                                }
                                bitField0 |= 8192;
                                continue;
                            }
                            // Same steps, for bootFinding with bit 16384.
                            case 106: {
                                if ((bitField0 & 16384) != 0) {
                                    findingBuilder = bootFinding.c();
                                }
                                Finding finding = bootFinding = (Finding) input.y(Finding.parser, registry);
                                if (findingBuilder != null) {
                                    findingBuilder.mergeFinding(finding);
                                    bootFinding = findingBuilder.d();
                                }
                                bitField0 |= 16384;
                                continue;
                            }
                            // Same steps, for fileFinding with bit 32768.
                            case 114: {
                                if ((bitField0 & 32768) != 0) {
                                    findingBuilder = fileFinding.c();
                                }
                                Finding finding = fileFinding = (Finding) input.y(Finding.parser, registry);
                                if (findingBuilder != null) {
                                    findingBuilder.mergeFinding(finding);
                                    fileFinding = findingBuilder.d();
                                }
                                bitField0 |= 32768;
                                continue;
                            }
                            // Same steps, for emailFinding with bit 65536.
                            case 122: {
                                if ((bitField0 & 65536) != 0) {
                                    findingBuilder = emailFinding.c();
                                }
                                Finding finding = emailFinding = (Finding) input.y(Finding.parser, registry);
                                if (findingBuilder != null) {
                                    findingBuilder.mergeFinding(finding);
                                    emailFinding = findingBuilder.d();
                                }
                                bitField0 |= 65536;
                                continue;
                            }
                            // Same steps, for certificateFinding with bit 131072.
                            case 130: {
                                if ((bitField0 & 131072) != 0) {
                                    findingBuilder = certificateFinding.c();
                                }
                                Finding finding = certificateFinding = (Finding) input.y(Finding.parser, registry);
                                if (findingBuilder != null) {
                                    findingBuilder.mergeFinding(finding);
                                    certificateFinding = findingBuilder.d();
                                }
                                bitField0 |= 131072;
                                continue;
                            }
                            // Same steps, for behaviorFinding with bit 262144.
                            case 138: {
                                if ((bitField0 & 262144) != 0) {
                                    findingBuilder = behaviorFinding.c();
                                }
                                Finding finding = behaviorFinding = (Finding) input.y(Finding.parser, registry);
                                if (findingBuilder != null) {
                                    findingBuilder.mergeFinding(finding);
                                    behaviorFinding = findingBuilder.d();
                                }
                                bitField0 |= 262144;
                                continue;
                            }
                            // Same steps, for childEighteen with bit 524288.
                            case 146: {
                                if ((bitField0 & 524288) != 0) {
                                    findingBuilder = childEighteen.c();
                                }
                                Finding finding = childEighteen = (Finding) input.y(Finding.parser, registry);
                                if (findingBuilder != null) {
                                    findingBuilder.mergeFinding(finding);
                                    childEighteen = findingBuilder.d();
                                }
                                bitField0 |= 524288;
                                continue;
                            }
                            // Same steps, for childNineteen with bit 1048576.
                            case 154: {
                                if ((bitField0 & 1048576) != 0) {
                                    findingBuilder = childNineteen.c();
                                }
                                Finding finding = childNineteen = (Finding) input.y(Finding.parser, registry);
                                if (findingBuilder != null) {
                                    findingBuilder.mergeFinding(finding);
                                    childNineteen = findingBuilder.d();
                                }
                                bitField0 |= 1048576;
                                continue;
                            }
                            // Last Finding tag, for childTwenty with bit 2097152, the highest
                            // Finding bit.
                            case 162: {
                                if ((bitField0 & 2097152) != 0) {
                                    findingBuilder = childTwenty.c();
                                }
                                Finding finding = childTwenty = (Finding) input.y(Finding.parser, registry);
                                if (findingBuilder != null) {
                                    findingBuilder.mergeFinding(finding);
                                    childTwenty = findingBuilder.d();
                                }
                                bitField0 |= 2097152;
                                continue;
                            }
                            // description takes bit 4 even though its tag, 170, comes after every
                            // Finding tag. Bit order does not follow tag order here.
                            case 170: {
                                e2.g_2 bytes3 = input.p();
                                bitField0 |= 4;
                                this.description = bytes3;
                                continue;
                            }
                            // agentVersion takes bit 8. As with name, a repeated tag 178 replaces
                            // the earlier bytes.
                            case 178: {
                                e2.g_2 bytes4 = input.p();
                                bitField0 |= 8;
                                this.agentVersion = bytes4;
                                continue;
                            }
                            // Same merge pattern as the Finding cases, but with
                            // ImageSource.ImageSourceBuilder and ImageSource.PARSER, and bit
                            // 4194304.
                            case 186: {
                                if ((bitField0 & 4194304) != 0) {
                                    imageSourceBuilder = info.c();
                                }
                                ImageSource imageSource = info = (ImageSource) input.y(ImageSource.PARSER, registry);
                                if (imageSourceBuilder != null) {
                                    imageSourceBuilder.mergeImageSource(imageSource);
                                    info = imageSourceBuilder.d();
                                }
                                bitField0 |= 4194304;
                                continue;
                            }
                            // Every tag not listed above is passed to e0 together with the stream,
                            // the unknown-field builder and the registry. A true result keeps
                            // reading, and a false result ends the loop just as tag 0 does.
                            default:
                                if (!e0(input, unknownFieldsBuilder, registry, tag)) {
                                    break;
                                }
                                continue;
                        }
                        // Reached only by the break paths; each handled case jumps past it with
                        // continue.
                        done = 1;
                    } catch (e2.x_2 invalid) {
                        throw invalid.k(this);
                    } catch (e2.b0_2 uninitialized) {
                        throw uninitialized.a().k(this);
                    } catch (IOException ioException) {
                        throw new e2.x_2(ioException).k(this);
                    }
                } catch (Throwable th) {
                    this.i = unknownFieldsBuilder.a();
                    Y();
                    throw th;
                }
            }
            // Normal end: the same two final steps as on the exceptional path, run once after the
            // loop exits.
            this.i = unknownFieldsBuilder.a();
            Y();
        }

    }

}
