/*
 * Defines a scan-report record, the builder that fills it, and a three-value status enum,
 * alongside static descriptor and accessor-table pairs for the schema. ScanReportBuilder collects
 * four text fields, one ImageSource slot and eighteen Finding slots. Each slot holds either a
 * stored value or a nested e2.V_2 builder, and a bit in bitField0 marks it as present. d() copies
 * that state into a new ScanReport through the report's private static setters and carries the
 * presence bits across. a() adds a completeness check on top of d(), while ScanReport.PARSER
 * builds reports directly from an e2.h_2 input. ScanStatus maps the numbers 0 to 2 to constants
 * and back.
 */
package proto;

public abstract class SchemaLoader {
    /**
     * Resolved during static initialization by taking entry 0 of the list that o() returns on
     * getDescriptor()'s result. The class can only load if that call succeeds and the list has at
     * least one entry. Each descriptor field below is declared next to an accessor table of the
     * same ordinal.
     */
    private static final e2.k_2.b_2 firstDescriptor = (e2.k_2.b_2) getDescriptor().o().get(0);
    private static final e2.u_2.f_2 firstAccessorTable;
    private static final e2.k_2.b_2 secondDescriptor;
    private static final e2.u_2.f_2 secondAccessorTable;
    private static final e2.k_2.b_2 thirdDescriptor;
    private static final e2.u_2.f_2 thirdAccessorTable;
    private static final e2.k_2.b_2 fourthDescriptor;
    private static final e2.u_2.f_2 fourthAccessorTable;
    private static final e2.k_2.b_2 fifthDescriptor;
    private static final e2.u_2.f_2 fifthAccessorTable;
    private static final e2.k_2.b_2 sixthDescriptor;
    private static final e2.u_2.f_2 sixthAccessorTable;
    private static final e2.k_2.b_2 seventhDescriptor;
    private static final e2.u_2.f_2 seventhAccessorTable;
    private static final e2.k_2.b_2 eighthDescriptor;
    private static final e2.u_2.f_2 eighthAccessorTable;
    private static final e2.k_2.b_2 ninthDescriptor;
    private static final e2.u_2.f_2 ninthAccessorTable;
    private static final e2.k_2.b_2 tenthDescriptor;
    private static final e2.u_2.f_2 tenthAccessorTable;
    private static final e2.k_2.b_2 eleventhDescriptor;
    private static final e2.u_2.f_2 eleventhAccessorTable;
    private static final e2.k_2.b_2 twelfthDescriptor;
    private static final e2.u_2.f_2 twelfthAccessorTable;
    private static final e2.k_2.b_2 thirteenthDescriptor;
    private static final e2.u_2.f_2 thirteenthAccessorTable;

    /**
     * Report object whose fields are written only through the private static setters below.
     * ScanReportBuilder.d() calls those setters while assembling each new instance. bitField0
     * records which slots were present in the builder at that moment.
     */
    public static final class ScanReport extends e2.u_2 implements e2.K_2 {
        /**
         * Single shared empty report, created at class load; the builder's k() hands out this same
         * instance on every call.
         */
        private static final ScanReport DEFAULT_INSTANCE = new ScanReport();
        /**
         * Builds a report straight from an e2.h_2 input, passing the e2.q_2 extensions through to
         * the ScanReport constructor. Any e2.x_2 raised while reading reaches the caller
         * unchanged.
         */
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public ScanReport e(e2.h_2 input, e2.q_2 extensions) throws e2.x_2 {
                return new ScanReport(input, extensions);
            }
        };
        private byte memoizedIsInitialized = -1;
        /**
         * These four text slots are typed Object and receive whatever the builder holds, which
         * starts as an empty string. volatile makes a value written by one thread visible to
         * readers on another.
         */
        private volatile Object path;
        private volatile Object hash;
        private volatile Object owner;
        private volatile Object source;
        /**
         * Filled by d() from the builder's options slot, only when bit 4194304 (bit 22) is set
         * there.
         */
        private ImageSource info;
        /**
         * Presence bits copied over by d(). Bits 0 to 3 stand for path, hash, owner and source,
         * bits 4 to 21 for the Finding slots, and bit 22 (4194304) for info.
         */
        private int bitField0;
        /**
         * The report's Finding fields are fed from builder slots with different names. For
         * example, lastResult comes from emailFinding (bit 16) and emulatorResult from
         * registryFinding (bit 16384). Check the mapping in d() rather than matching by name.
         */
        private Finding quaternaryResult;
        private Finding secondaryResult;
        private Finding tertiaryResult;
        private Finding urlResult;
        private Finding fileResult;
        private Finding hashResult;
        private Finding dnsResult;
        private Finding emulatorResult;
        private Finding aiResult;
        private Finding reputationResult;
        private Finding cloudResult;
        private Finding signatureResult;
        private Finding genericResult;
        private Finding behaviorResult;
        private Finding heuristicResult;
        private Finding sandboxResult;
        private Finding firstResult;
        private Finding lastResult;

        /**
         * Backs the builder's k(); every caller gets the same DEFAULT_INSTANCE object.
         */
        private static ScanReport getDefaultInstance() { return DEFAULT_INSTANCE; }
        /**
         * These static setters give the nested builder write access to private fields. They store
         * the reference as given, with no checks and no bit updates, so d() records presence
         * separately through setBitField.
         */
        private static void setPathValue(ScanReport report, Object value) { report.path = value; }
        private static void setHashValue(ScanReport report, Object value) { report.hash = value; }
        private static void setOwnerValue(ScanReport report, Object value) { report.owner = value; }
        private static void setSourceValue(ScanReport report, Object value) { report.source = value; }
        private static void setLastResult(ScanReport report, Finding value) { report.lastResult = value; }
        private static void setFirstResult(ScanReport report, Finding value) { report.firstResult = value; }
        private static void setSandboxResult(ScanReport report, Finding value) { report.sandboxResult = value; }
        private static void setHeuristicResult(ScanReport report, Finding value) { report.heuristicResult = value; }
        private static void setBehaviorResult(ScanReport report, Finding value) { report.behaviorResult = value; }
        private static void setGenericResult(ScanReport report, Finding value) { report.genericResult = value; }
        private static void setSignatureResult(ScanReport report, Finding value) { report.signatureResult = value; }
        private static void setCloudResult(ScanReport report, Finding value) { report.cloudResult = value; }
        private static void setReputationResult(ScanReport report, Finding value) { report.reputationResult = value; }
        private static void setAiResult(ScanReport report, Finding value) { report.aiResult = value; }
        private static void setEmulatorResult(ScanReport report, Finding value) { report.emulatorResult = value; }
        private static void setDnsResult(ScanReport report, Finding value) { report.dnsResult = value; }
        private static void setHashResult(ScanReport report, Finding value) { report.hashResult = value; }
        private static void setFileResult(ScanReport report, Finding value) { report.fileResult = value; }
        private static void setUrlResult(ScanReport report, Finding value) { report.urlResult = value; }
        private static void setTertiaryResult(ScanReport report, Finding value) { report.tertiaryResult = value; }
        private static void setSecondaryResult(ScanReport report, Finding value) { report.secondaryResult = value; }
        private static void setQuaternaryResult(ScanReport report, Finding value) { report.quaternaryResult = value; }
        private static void setInfo(ScanReport report, ImageSource value) { report.info = value; }
        private static void setBitField(ScanReport report, int value) { report.bitField0 = value; }

        /**
         * Mutable accumulator for a ScanReport. For each Finding or ImageSource slot it keeps a
         * plain value, or a nested e2.V_2 builder that takes precedence in the getters and in d().
         * A bit set in bitField0 marks the slot as present, and d() copies only marked slots.
         */
        public static final class ScanReportBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private e2.V_2 bootFindingBuilder;
            private Finding secondHashFinding;
            private e2.V_2 secondHashFindingBuilder;
            private Finding certFinding;
            private e2.V_2 certFindingBuilder;
            private Finding reputationFinding;
            private e2.V_2 reputationFindingBuilder;
            private Finding aiFinding;
            private e2.V_2 aiFindingBuilder;
            private Finding registryFinding;
            private e2.V_2 registryFindingBuilder;
            private Finding macroFinding;
            private e2.V_2 macroFindingBuilder;
            private Finding secondArchiveFinding;
            private e2.V_2 secondArchiveFindingBuilder;
            private Finding memoryFinding;
            private e2.V_2 memoryFindingBuilder;
            private Finding archiveFinding;
            private e2.V_2 archiveFindingBuilder;
            private Finding tertiaryFinding;
            private e2.V_2 tertiaryFindingBuilder;
            private Finding secondaryFinding;
            private e2.V_2 secondaryFindingBuilder;
            private Finding quaternaryFinding;
            private e2.V_2 quaternaryFindingBuilder;
            private ImageSource options;
            private e2.V_2 optionsBuilder;
            private int bitField0;
            private Finding emailFinding;
            private e2.V_2 emailFindingBuilder;
            private Finding processFinding;
            private e2.V_2 processFindingBuilder;
            private Finding hashFinding;
            private e2.V_2 hashFindingBuilder;
            private Finding driverFinding;
            private e2.V_2 driverFindingBuilder;
            private Finding behaviorFinding;
            private e2.V_2 behaviorFindingBuilder;
            private Finding bootFinding;
            /**
             * The text slots start as empty strings. A report built without ever touching them
             * therefore receives "" rather than null, because d() copies these four
             * unconditionally.
             */
            private Object path = "";
            private Object hash = "";
            private Object owner = "";
            private Object source = "";

            // Merges into the current value when one is already set; otherwise replaces it.
            public ScanReportBuilder setOptions(ImageSource value) {
                // When a nested builder exists it owns the value, so on that path the stored
                // options field is neither read nor written.
                e2.V_2 optionsBuilder = this.optionsBuilder;
                if (optionsBuilder == null) {
                    ImageSource imageSource;
                    // Merging needs all three conditions: presence bit 4194304 is set, the stored
                    // value is non-null, and it is not the identical default instance. After
                    // setOptions(a), a call to setOptions(b) yields a merged copy of a with b. A
                    // stored default instance is simply overwritten.
                    if ((this.bitField0 & 4194304) != 0 && (imageSource = this.options) != null && imageSource != ImageSource.getDefaultInstance()) {
                        // Builds a fresh ImageSource from a builder seeded with the stored value,
                        // so the previously stored ImageSource object is replaced, not modified.
                        this.options = ImageSource.newBuilderFrom(this.options).mergeFrom(value).d();
                    } else {
                        this.options = value;
                    }
                    // f0() runs only on this direct-field path; the nested-builder branch hands
                    // the value to f() instead.
                    f0();
                } else {
                    optionsBuilder.f(value);
                }
                // The bit is set on both branches, so d() will copy this slot into the report's
                // info field even when the value went through the nested builder.
                this.bitField0 |= 4194304;
                return this;
            }

            @Override
            public e2.k_2.b_2 g() {
                // Returns whatever SchemaLoader.getFileInfoDescriptor() yields, not one of the
                // static descriptor fields declared above.
                return SchemaLoader.getFileInfoDescriptor();
            }

            @Override
            public ScanReportBuilder h(e2.k_2.g_2 field, Object value) {
                // Delegates to the superclass T and narrows the result to this builder type so
                // calls can be chained.
                return (ScanReportBuilder) super.T(field, value);
            }

            /**
             * Uses the same merge-or-replace rule as setOptions, keyed on bit 16384. d() copies
             * this slot into the report's emulatorResult. A second call merges through
             * mergeFinding instead of overwriting, unless the stored Finding is the default
             * instance.
             */
            public ScanReportBuilder setRegistryFinding(Finding value) {
                e2.V_2 registryFindingBuilder = this.registryFindingBuilder;
                if (registryFindingBuilder == null) {
                    Finding existing;
                    // Identity comparison: only the exact shared default Finding counts as empty
                    // here. A separately built but equal Finding is merged into.
                    if ((this.bitField0 & 16384) != 0 && (existing = this.registryFinding) != null && existing != Finding.getDefaultInstance()) {
                        this.registryFinding = Finding.newBuilderFrom(this.registryFinding).mergeFinding(value).d();
                    } else {
                        this.registryFinding = value;
                    }
                    f0();
                } else {
                    registryFindingBuilder.f(value);
                }
                this.bitField0 |= 16384;
                return this;
            }

            /**
             * Keyed on bit 131072 (bit 17), and d() sends this slot to the report's fileResult.
             * Calling it twice merges the second Finding into the first rather than replacing it.
             */
            public ScanReportBuilder setMemoryFinding(Finding value) {
                e2.V_2 memoryFindingBuilder = this.memoryFindingBuilder;
                if (memoryFindingBuilder == null) {
                    Finding existing;
                    if ((this.bitField0 & 131072) != 0 && (existing = this.memoryFinding) != null && existing != Finding.getDefaultInstance()) {
                        this.memoryFinding = Finding.newBuilderFrom(this.memoryFinding).mergeFinding(value).d();
                    } else {
                        this.memoryFinding = value;
                    }
                    f0();
                } else {
                    memoryFindingBuilder.f(value);
                }
                this.bitField0 |= 131072;
                return this;
            }

            /**
             * Keyed on bit 2048 (bit 11), and d() sends this slot to the report's cloudResult.
             * Starting from bitField0 = 0, the first call stores value and leaves bitField0 at
             * 2048.
             */
            public ScanReportBuilder setCertFinding(Finding value) {
                e2.V_2 certFindingBuilder = this.certFindingBuilder;
                if (certFindingBuilder == null) {
                    Finding existing;
                    if ((this.bitField0 & 2048) != 0 && (existing = this.certFinding) != null && existing != Finding.getDefaultInstance()) {
                        this.certFinding = Finding.newBuilderFrom(this.certFinding).mergeFinding(value).d();
                    } else {
                        this.certFinding = value;
                    }
                    f0();
                } else {
                    certFindingBuilder.f(value);
                }
                this.bitField0 |= 2048;
                return this;
            }

            /**
             * Keyed on bit 32768 (bit 15), and d() sends this slot to the report's dnsResult.
             * Merging applies only when that bit is already set.
             */
            public ScanReportBuilder setMacroFinding(Finding value) {
                e2.V_2 macroFindingBuilder = this.macroFindingBuilder;
                if (macroFindingBuilder == null) {
                    Finding existing;
                    if ((this.bitField0 & 32768) != 0 && (existing = this.macroFinding) != null && existing != Finding.getDefaultInstance()) {
                        this.macroFinding = Finding.newBuilderFrom(this.macroFinding).mergeFinding(value).d();
                    } else {
                        this.macroFinding = value;
                    }
                    f0();
                } else {
                    macroFindingBuilder.f(value);
                }
                this.bitField0 |= 32768;
                return this;
            }

            /**
             * Keyed on bit 128 (bit 7), and d() sends this slot to the report's heuristicResult.
             * If driverFindingBuilder exists, the value goes to its f() and driverFinding stays
             * untouched.
             */
            public ScanReportBuilder setDriverFinding(Finding value) {
                e2.V_2 driverFindingBuilder = this.driverFindingBuilder;
                if (driverFindingBuilder == null) {
                    Finding existing;
                    if ((this.bitField0 & 128) != 0 && (existing = this.driverFinding) != null && existing != Finding.getDefaultInstance()) {
                        this.driverFinding = Finding.newBuilderFrom(this.driverFinding).mergeFinding(value).d();
                    } else {
                        this.driverFinding = value;
                    }
                    f0();
                } else {
                    driverFindingBuilder.f(value);
                }
                this.bitField0 |= 128;
                return this;
            }

            /**
             * Keyed on bit 16 (bit 4), the lowest Finding bit, and d() sends this slot to the
             * report's lastResult. With bitField0 = 1, a first call stores value and bitField0
             * becomes 17.
             */
            public ScanReportBuilder setEmailFinding(Finding value) {
                e2.V_2 emailFindingBuilder = this.emailFindingBuilder;
                if (emailFindingBuilder == null) {
                    Finding existing;
                    if ((this.bitField0 & 16) != 0 && (existing = this.emailFinding) != null && existing != Finding.getDefaultInstance()) {
                        this.emailFinding = Finding.newBuilderFrom(this.emailFinding).mergeFinding(value).d();
                    } else {
                        this.emailFinding = value;
                    }
                    f0();
                } else {
                    emailFindingBuilder.f(value);
                }
                this.bitField0 |= 16;
                return this;
            }

            /**
             * Keyed on bit 512 (bit 9), and d() sends this slot to the report's genericResult.
             * bootFindingBuilder is declared at the top of the builder and bootFinding near the
             * end, yet both serve this one slot.
             */
            public ScanReportBuilder setBootFinding(Finding value) {
                e2.V_2 bootFindingBuilder = this.bootFindingBuilder;
                if (bootFindingBuilder == null) {
                    Finding existing;
                    if ((this.bitField0 & 512) != 0 && (existing = this.bootFinding) != null && existing != Finding.getDefaultInstance()) {
                        this.bootFinding = Finding.newBuilderFrom(this.bootFinding).mergeFinding(value).d();
                    } else {
                        this.bootFinding = value;
                    }
                    f0();
                } else {
                    bootFindingBuilder.f(value);
                }
                this.bitField0 |= 512;
                return this;
            }

            /**
             * Keyed on bit 262144 (bit 18), and d() sends this slot to the report's urlResult. It
             * is separate from setArchiveFinding2, which uses its own bit and field.
             */
            public ScanReportBuilder setArchiveFinding(Finding value) {
                e2.V_2 archiveFindingBuilder = this.archiveFindingBuilder;
                if (archiveFindingBuilder == null) {
                    Finding existing;
                    if ((this.bitField0 & 262144) != 0 && (existing = this.archiveFinding) != null && existing != Finding.getDefaultInstance()) {
                        this.archiveFinding = Finding.newBuilderFrom(this.archiveFinding).mergeFinding(value).d();
                    } else {
                        this.archiveFinding = value;
                    }
                    f0();
                } else {
                    archiveFindingBuilder.f(value);
                }
                this.bitField0 |= 262144;
                return this;
            }

            /**
             * Keyed on bit 65536 (bit 16), and d() sends this slot to the report's hashResult. It
             * is independent of setArchiveFinding; setting one does not affect the other's merge
             * decision.
             */
            public ScanReportBuilder setArchiveFinding2(Finding value) {
                e2.V_2 secondArchiveFindingBuilder = this.secondArchiveFindingBuilder;
                if (secondArchiveFindingBuilder == null) {
                    Finding existing;
                    if ((this.bitField0 & 65536) != 0 && (existing = this.secondArchiveFinding) != null && existing != Finding.getDefaultInstance()) {
                        this.secondArchiveFinding = Finding.newBuilderFrom(this.secondArchiveFinding).mergeFinding(value).d();
                    } else {
                        this.secondArchiveFinding = value;
                    }
                    f0();
                } else {
                    secondArchiveFindingBuilder.f(value);
                }
                this.bitField0 |= 65536;
                return this;
            }

            /**
             * Keyed on bit 32 (bit 5), and d() sends this slot to the report's firstResult.
             */
            public ScanReportBuilder setProcessFinding(Finding value) {
                e2.V_2 processFindingBuilder = this.processFindingBuilder;
                if (processFindingBuilder == null) {
                    Finding existing;
                    if ((this.bitField0 & 32) != 0 && (existing = this.processFinding) != null && existing != Finding.getDefaultInstance()) {
                        this.processFinding = Finding.newBuilderFrom(this.processFinding).mergeFinding(value).d();
                    } else {
                        this.processFinding = value;
                    }
                    f0();
                } else {
                    processFindingBuilder.f(value);
                }
                this.bitField0 |= 32;
                return this;
            }

            /**
             * Keyed on bit 64 (bit 6), and d() sends this slot to the report's sandboxResult, not
             * to hashResult.
             */
            public ScanReportBuilder setHashFinding(Finding value) {
                e2.V_2 hashFindingBuilder = this.hashFindingBuilder;
                if (hashFindingBuilder == null) {
                    Finding existing;
                    if ((this.bitField0 & 64) != 0 && (existing = this.hashFinding) != null && existing != Finding.getDefaultInstance()) {
                        this.hashFinding = Finding.newBuilderFrom(this.hashFinding).mergeFinding(value).d();
                    } else {
                        this.hashFinding = value;
                    }
                    f0();
                } else {
                    hashFindingBuilder.f(value);
                }
                this.bitField0 |= 64;
                return this;
            }

            /**
             * Keyed on bit 1024 (bit 10), and d() sends this slot to the report's signatureResult.
             */
            public ScanReportBuilder setHashFinding2(Finding value) {
                e2.V_2 secondHashFindingBuilder = this.secondHashFindingBuilder;
                if (secondHashFindingBuilder == null) {
                    Finding existing;
                    if ((this.bitField0 & 1024) != 0 && (existing = this.secondHashFinding) != null && existing != Finding.getDefaultInstance()) {
                        this.secondHashFinding = Finding.newBuilderFrom(this.secondHashFinding).mergeFinding(value).d();
                    } else {
                        this.secondHashFinding = value;
                    }
                    f0();
                } else {
                    secondHashFindingBuilder.f(value);
                }
                this.bitField0 |= 1024;
                return this;
            }

            /**
             * Keyed on bit 4096 (bit 12), and d() sends this slot to the report's
             * reputationResult, one of the few slots whose names line up.
             */
            public ScanReportBuilder setReputationFinding(Finding value) {
                e2.V_2 reputationFindingBuilder = this.reputationFindingBuilder;
                if (reputationFindingBuilder == null) {
                    Finding existing;
                    if ((this.bitField0 & 4096) != 0 && (existing = this.reputationFinding) != null && existing != Finding.getDefaultInstance()) {
                        this.reputationFinding = Finding.newBuilderFrom(this.reputationFinding).mergeFinding(value).d();
                    } else {
                        this.reputationFinding = value;
                    }
                    f0();
                } else {
                    reputationFindingBuilder.f(value);
                }
                this.bitField0 |= 4096;
                return this;
            }

            /**
             * Keyed on bit 8192 (bit 13), and d() sends this slot to the report's aiResult.
             */
            public ScanReportBuilder setAiFinding(Finding value) {
                e2.V_2 aiFindingBuilder = this.aiFindingBuilder;
                if (aiFindingBuilder == null) {
                    Finding existing;
                    if ((this.bitField0 & 8192) != 0 && (existing = this.aiFinding) != null && existing != Finding.getDefaultInstance()) {
                        this.aiFinding = Finding.newBuilderFrom(this.aiFinding).mergeFinding(value).d();
                    } else {
                        this.aiFinding = value;
                    }
                    f0();
                } else {
                    aiFindingBuilder.f(value);
                }
                this.bitField0 |= 8192;
                return this;
            }

            /**
             * Keyed on bit 256 (bit 8), and d() sends this slot to the report's behaviorResult.
             */
            public ScanReportBuilder setBehaviorFinding(Finding value) {
                e2.V_2 behaviorFindingBuilder = this.behaviorFindingBuilder;
                if (behaviorFindingBuilder == null) {
                    Finding existing;
                    if ((this.bitField0 & 256) != 0 && (existing = this.behaviorFinding) != null && existing != Finding.getDefaultInstance()) {
                        this.behaviorFinding = Finding.newBuilderFrom(this.behaviorFinding).mergeFinding(value).d();
                    } else {
                        this.behaviorFinding = value;
                    }
                    f0();
                } else {
                    behaviorFindingBuilder.f(value);
                }
                this.bitField0 |= 256;
                return this;
            }

            /**
             * When a nested builder exists, reads through its e(). Otherwise it returns the stored
             * options, or the shared default instance when none is stored, so the stored-field
             * path never yields null.
             */
            public ImageSource getOptions() {
                e2.V_2 optionsBuilder = this.optionsBuilder;
                if (optionsBuilder == null) {
                    ImageSource options = this.options;
                    return options == null ? ImageSource.getDefaultInstance() : options;
                }
                return (ImageSource) optionsBuilder.e();
            }

            /**
             * Same lookup order as getOptions: nested builder first, then the stored
             * registryFinding, then Finding's default instance when nothing is stored.
             */
            public Finding getRegistryFinding() {
                e2.V_2 registryFindingBuilder = this.registryFindingBuilder;
                if (registryFindingBuilder == null) {
                    Finding registryFinding = this.registryFinding;
                    return registryFinding == null ? Finding.getDefaultInstance() : registryFinding;
                }
                return (Finding) registryFindingBuilder.e();
            }

            @Override
            public ScanReport k() {
                return ScanReport.getDefaultInstance();
            }

            @Override
            public ScanReportBuilder clone() {
                // Delegates copying to the superclass U() and narrows the result to this builder
                // type.
                return (ScanReportBuilder) super.U();
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensions) {
                return H(input, extensions);
            }

            @Override
            public ScanReport a() {
                ScanReport scanReport = d();
                if (scanReport.w()) {
                    return scanReport;
                }
                // The exception comes from R applied to the rejected report. Because the report
                // was already built by d(), that builder step has run even on this failing path.
                throw e2.a_2.a_3.R(scanReport);
            }

            @Override
            public ScanReport d() {
                ScanReport scanReport = new ScanReport(this);
                int bitField0 = this.bitField0;
                // toBits only picks up bits tested below, so any builder bit above 4194304 would
                // not be carried into the report.
                int toBits = 0;
                if ((bitField0 & 1) != 0) {
                    toBits = 0 | 1;
                }
                // Copied even when bit 1 is clear; the report then carries the builder's initial
                // "" for this slot. The same holds for hash, owner and source below.
                ScanReport.setPathValue(scanReport, this.path);
                if ((bitField0 & 2) != 0) {
                    toBits |= 2;
                }
                ScanReport.setHashValue(scanReport, this.hash);
                if ((bitField0 & 4) != 0) {
                    toBits |= 4;
                }
                ScanReport.setOwnerValue(scanReport, this.owner);
                if ((bitField0 & 8) != 0) {
                    toBits |= 8;
                }
                ScanReport.setSourceValue(scanReport, this.source);
                // From here on, a slot is copied only when its bit is set. A clear bit leaves the
                // report field as the ScanReport(this) constructor left it.
                if ((bitField0 & 16) != 0) {
                    // A nested builder wins over the stored emailFinding: its b() result is what
                    // lands in the report's lastResult.
                    e2.V_2 emailFindingBuilder = this.emailFindingBuilder;
                    if (emailFindingBuilder == null) {
                        ScanReport.setLastResult(scanReport, this.emailFinding);
                    } else {
                        ScanReport.setLastResult(scanReport, (Finding) emailFindingBuilder.b());
                    }
                    toBits |= 16;
                }
                if ((bitField0 & 32) != 0) {
                    e2.V_2 processFindingBuilder = this.processFindingBuilder;
                    if (processFindingBuilder == null) {
                        ScanReport.setFirstResult(scanReport, this.processFinding);
                    } else {
                        ScanReport.setFirstResult(scanReport, (Finding) processFindingBuilder.b());
                    }
                    toBits |= 32;
                }
                if ((bitField0 & 64) != 0) {
                    e2.V_2 hashFindingBuilder = this.hashFindingBuilder;
                    if (hashFindingBuilder == null) {
                        ScanReport.setSandboxResult(scanReport, this.hashFinding);
                    } else {
                        ScanReport.setSandboxResult(scanReport, (Finding) hashFindingBuilder.b());
                    }
                    toBits |= 64;
                }
                // driverFinding feeds heuristicResult under bit 128; the nested builder, if any,
                // supplies the value through b().
                if ((bitField0 & 128) != 0) {
                    e2.V_2 driverFindingBuilder = this.driverFindingBuilder;
                    if (driverFindingBuilder == null) {
                        ScanReport.setHeuristicResult(scanReport, this.driverFinding);
                    } else {
                        ScanReport.setHeuristicResult(scanReport, (Finding) driverFindingBuilder.b());
                    }
                    toBits |= 128;
                }
                if ((bitField0 & 256) != 0) {
                    e2.V_2 behaviorFindingBuilder = this.behaviorFindingBuilder;
                    if (behaviorFindingBuilder == null) {
                        ScanReport.setBehaviorResult(scanReport, this.behaviorFinding);
                    } else {
                        ScanReport.setBehaviorResult(scanReport, (Finding) behaviorFindingBuilder.b());
                    }
                    toBits |= 256;
                }
                if ((bitField0 & 512) != 0) {
                    e2.V_2 bootFindingBuilder = this.bootFindingBuilder;
                    if (bootFindingBuilder == null) {
                        ScanReport.setGenericResult(scanReport, this.bootFinding);
                    } else {
                        ScanReport.setGenericResult(scanReport, (Finding) bootFindingBuilder.b());
                    }
                    toBits |= 512;
                }
                if ((bitField0 & 1024) != 0) {
                    e2.V_2 secondHashFindingBuilder = this.secondHashFindingBuilder;
                    if (secondHashFindingBuilder == null) {
                        ScanReport.setSignatureResult(scanReport, this.secondHashFinding);
                    } else {
                        ScanReport.setSignatureResult(scanReport, (Finding) secondHashFindingBuilder.b());
                    }
                    toBits |= 1024;
                }
                if ((bitField0 & 2048) != 0) {
                    e2.V_2 certFindingBuilder = this.certFindingBuilder;
                    if (certFindingBuilder == null) {
                        ScanReport.setCloudResult(scanReport, this.certFinding);
                    } else {
                        ScanReport.setCloudResult(scanReport, (Finding) certFindingBuilder.b());
                    }
                    toBits |= 2048;
                }
                if ((bitField0 & 4096) != 0) {
                    e2.V_2 reputationFindingBuilder = this.reputationFindingBuilder;
                    if (reputationFindingBuilder == null) {
                        ScanReport.setReputationResult(scanReport, this.reputationFinding);
                    } else {
                        ScanReport.setReputationResult(scanReport, (Finding) reputationFindingBuilder.b());
                    }
                    toBits |= 4096;
                }
                if ((bitField0 & 8192) != 0) {
                    e2.V_2 aiFindingBuilder = this.aiFindingBuilder;
                    if (aiFindingBuilder == null) {
                        ScanReport.setAiResult(scanReport, this.aiFinding);
                    } else {
                        ScanReport.setAiResult(scanReport, (Finding) aiFindingBuilder.b());
                    }
                    toBits |= 8192;
                }
                // registryFinding feeds emulatorResult under bit 16384, matching the bit that
                // setRegistryFinding sets.
                if ((bitField0 & 16384) != 0) {
                    e2.V_2 registryFindingBuilder = this.registryFindingBuilder;
                    if (registryFindingBuilder == null) {
                        ScanReport.setEmulatorResult(scanReport, this.registryFinding);
                    } else {
                        ScanReport.setEmulatorResult(scanReport, (Finding) registryFindingBuilder.b());
                    }
                    toBits |= 16384;
                }
                if ((bitField0 & 32768) != 0) {
                    e2.V_2 macroFindingBuilder = this.macroFindingBuilder;
                    if (macroFindingBuilder == null) {
                        ScanReport.setDnsResult(scanReport, this.macroFinding);
                    } else {
                        ScanReport.setDnsResult(scanReport, (Finding) macroFindingBuilder.b());
                    }
                    toBits |= 32768;
                }
                if ((bitField0 & 65536) != 0) {
                    e2.V_2 secondArchiveFindingBuilder = this.secondArchiveFindingBuilder;
                    if (secondArchiveFindingBuilder == null) {
                        ScanReport.setHashResult(scanReport, this.secondArchiveFinding);
                    } else {
                        ScanReport.setHashResult(scanReport, (Finding) secondArchiveFindingBuilder.b());
                    }
                    toBits |= 65536;
                }
                if ((bitField0 & 131072) != 0) {
                    e2.V_2 memoryFindingBuilder = this.memoryFindingBuilder;
                    if (memoryFindingBuilder == null) {
                        ScanReport.setFileResult(scanReport, this.memoryFinding);
                    } else {
                        ScanReport.setFileResult(scanReport, (Finding) memoryFindingBuilder.b());
                    }
                    toBits |= 131072;
                }
                if ((bitField0 & 262144) != 0) {
                    e2.V_2 archiveFindingBuilder = this.archiveFindingBuilder;
                    if (archiveFindingBuilder == null) {
                        ScanReport.setUrlResult(scanReport, this.archiveFinding);
                    } else {
                        ScanReport.setUrlResult(scanReport, (Finding) archiveFindingBuilder.b());
                    }
                    toBits |= 262144;
                }
                // tertiaryFinding feeds tertiaryResult under bit 524288, with the same
                // builder-first preference as the other slots.
                if ((bitField0 & 524288) != 0) {
                    e2.V_2 tertiaryFindingBuilder = this.tertiaryFindingBuilder;
                    if (tertiaryFindingBuilder == null) {
                        ScanReport.setTertiaryResult(scanReport, this.tertiaryFinding);
                    } else {
                        ScanReport.setTertiaryResult(scanReport, (Finding) tertiaryFindingBuilder.b());
                    }
                    toBits |= 524288;
                }
                if ((bitField0 & 1048576) != 0) {
                    e2.V_2 secondaryFindingBuilder = this.secondaryFindingBuilder;
                    if (secondaryFindingBuilder == null) {
                        ScanReport.setSecondaryResult(scanReport, this.secondaryFinding);
                    } else {
                        ScanReport.setSecondaryResult(scanReport, (Finding) secondaryFindingBuilder.b());
                    }
                    toBits |= 1048576;
                }
                if ((bitField0 & 2097152) != 0) {
                    e2.V_2 quaternaryFindingBuilder = this.quaternaryFindingBuilder;
                    if (quaternaryFindingBuilder == null) {
                        ScanReport.setQuaternaryResult(scanReport, this.quaternaryFinding);
                    } else {
                        ScanReport.setQuaternaryResult(scanReport, (Finding) quaternaryFindingBuilder.b());
                    }
                    toBits |= 2097152;
                }
                // options feeds the report's info field under bit 4194304, the highest bit this
                // method copies.
                if ((bitField0 & 4194304) != 0) {
                    e2.V_2 optionsBuilder = this.optionsBuilder;
                    if (optionsBuilder == null) {
                        ScanReport.setInfo(scanReport, this.options);
                    } else {
                        ScanReport.setInfo(scanReport, (ImageSource) optionsBuilder.b());
                    }
                    toBits |= 4194304;
                }
                // Stores all collected presence bits in one write after every slot has been
                // copied.
                ScanReport.setBitField(scanReport, toBits);
                // e0() runs only after the report is fully populated, just before it is handed
                // back.
                e0();
                return scanReport;
            }
        }
    }

    /**
     * Status codes with fixed numbers 0, 1 and 2. a() returns a constant's number, and forNumber
     * maps a number back to its constant.
     */
    public enum ScanStatus implements e2.Q_2 {
        IN_PROGRESS(0),
        INFECTED(1),
        CLEAN(2);

        private static final e2.w_2.b_2 internalValueMap;
        /**
         * Array of values() taken once at class load.
         */
        private static final ScanStatus[] VALUES = values();
        private final int value;

        static {
            // Created once in the static block as an empty anonymous subclass of e2.w_2.b_2.
            internalValueMap = new e2.w_2.b_2() {
            };
        }

        ScanStatus(int value2) {
            this.value = value2;
        }

        @Override
        public final int a() {
            return this.value;
        }

        /**
         * Maps 0 to IN_PROGRESS, 1 to INFECTED and 2 to CLEAN. Any other number, negatives
         * included, gives null, so callers must check for it; for example, forNumber(3) returns
         * null.
         */
        public static ScanStatus forNumber(int value2) {
            if (value2 == 0) {
                return IN_PROGRESS;
            }
            if (value2 == 1) {
                return INFECTED;
            }
            if (value2 != 2) {
                return null;
            }
            return CLEAN;
        }

        /**
         * Same mapping as forNumber, including null for numbers outside 0 to 2.
         */
        public static ScanStatus fromNumber(int value2) {
            return forNumber(value2);
        }
    }

}
