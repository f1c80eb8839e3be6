package com.torlenex.k12study.enums;

/**
 * The degrees of a question or knowledge point: the text the server shows (易/中/难) and the
 * number the question queries send.
 */
public enum EnumDegree {
    EASY("易", 1),
    MIDDLE("中", 2),
    HARD("难", 3);

    private final String degreeString;
    private final int degree;

    EnumDegree(String degreeString, int degree) {
        this.degreeString = degreeString;
        this.degree = degree;
    }

    public String getDegreeString() {
        return degreeString;
    }

    /**
     * The number of a degree text; an unknown text gives 0 (any degree).
     */
    public static int getDegree(String degreeString) {
        // Compared with equals on the enum's text, so a null argument gives 0 without throwing.
        // For example, "中" gives 2.
        for (EnumDegree d : values()) {
            if (d.degreeString.equals(degreeString)) {
                return d.degree;
            }
        }
        return 0;
    }
}
