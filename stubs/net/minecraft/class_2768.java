// Stand-in for Minecraft's RailShape (class_2768).
package net.minecraft;

/**
 * Unlike Minecraft's RailShape, these constants carry no serialized names.
 */
public enum class_2768 {
    field_12665(false), field_12674(false),
    field_12667(true), field_12666(true), field_12670(true), field_12668(true),
    field_12664(false), field_12671(false), field_12672(false), field_12663(false);

    private final boolean ascending;

    class_2768(boolean ascending) {
        this.ascending = ascending;
    }

    public boolean method_11897() {
        return ascending;
    }
}
