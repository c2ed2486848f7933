/*
 * Builds a file-level descriptor once, in the static initializer, from descriptorData with no
 * dependency descriptors, and exposes it through getDescriptor. ContainerType maps wire numbers 1
 * to 9 to nine constants, and a() returns each constant's number.
 */
package app.proto;

public abstract class ContainerTypes {
    private static e2.k_2.h_2
            descriptor;
    static {
        String[] descriptorData = { "" };
        descriptor = e2.k_2.h_2
                .t(descriptorData,
                        new e2.k_2.h_2[]{
                        });
    }

    public static e2.k_2.h_2 getDescriptor() { return descriptor; }

    public enum ContainerType implements e2.Q_2 {
        FOLDER(1),
        THREAD(2),
        WORKGROUP(3),
        CHANNEL(4),
        GROUP_CHAT(5),
        CONTACT(6),
        ADDRESS_BOOK_CONTACT(7),
        INVITED_COMPANY_MEMBER(8),
        FOLDER_ROOT(9),
        ;

        private final static e2.w_2.b_2 VALUE_HOLDER
                = new e2.w_2.b_2() {
        };

        /**
         * Numbering starts at 1, so 0, 10 or any negative number yields null rather than a
         * constant.
         */
        public static ContainerType forNumber(int value) {
            return switch (value) {
                case 1 -> FOLDER;
                case 2 -> THREAD;
                case 3 -> WORKGROUP;
                case 4 -> CHANNEL;
                case 5 -> GROUP_CHAT;
                case 6 -> CONTACT;
                case 7 -> ADDRESS_BOOK_CONTACT;
                case 8 -> INVITED_COMPANY_MEMBER;
                case 9 -> FOLDER_ROOT;
                default -> null;
            };
        }

        /**
         * Same as forNumber, null result included.
         */
        public static ContainerType forNumberSafe(int value) {
            return forNumber(value);
        }

        private final static ContainerType[] VALUES = values();

        private final int number;

        ContainerType(int value) {
            this.number = value;
        }

        /**
         * Returns the number given to the constant, for example 6 for CONTACT.
         */
        @Override
        public final int a() {
            return number;
        }
    }
}
