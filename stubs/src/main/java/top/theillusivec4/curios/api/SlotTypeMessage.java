// Stand-in for Curios' SlotTypeMessage: the IMC payload that registers a slot type by id.
package top.theillusivec4.curios.api;

public final class SlotTypeMessage {
    public static final String REGISTER_TYPE = "register_type";

    private final String identifier;

    private SlotTypeMessage(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    /**
     * The real Builder also sets size, priority and icon; this one keeps only the id.
     */
    public static class Builder {
        private final String identifier;

        public Builder(String identifier) {
            this.identifier = identifier;
        }

        public SlotTypeMessage build() {
            return new SlotTypeMessage(this.identifier);
        }
    }
}
