// Stand-in for Minecraft's PointOfView: first person or third person from behind.
package net.minecraft.client.settings;

public enum PointOfView {
    FIRST_PERSON,
    /**
     * No front third-person view, unlike Minecraft.
     */
    THIRD_PERSON_BACK;

    /** isFirstPerson. */
    public boolean func_243192_a() {
        return this == FIRST_PERSON;
    }
}
