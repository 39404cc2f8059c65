// Stand-in for Minecraft's PointOfView: first person or one of the two third-person views.
package net.minecraft.client.settings;

public enum PointOfView {
    FIRST_PERSON,
    THIRD_PERSON_BACK,
    THIRD_PERSON_FRONT;

    /** isFirstPerson. */
    public boolean func_243192_a() {
        return this == FIRST_PERSON;
    }
}
