package ixrarex.payment;

public enum SelectionScope {
        /**
         * Each label equals its constant's name, so label and name() give the same text.
         */
        CURRENT("CURRENT"),
        ALL("ALL");

        //region Properties

        /**
         * Content representation of the member.
         */
        public final String label;

        //endregion

        /**
         * Initializes a new instance of the {@link SelectionScope} type.
         * @param label content representation of the member.
         */
        SelectionScope(String label) {
            this.label = label;
        }
    }
