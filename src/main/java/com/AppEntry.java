package com;

// One row of the split apps list; a header row starts a section (1 listed, 2 regular, 3 system apps).
public final class AppEntry {
    public final String packageName;
    public final String label;
    public final boolean isSystem;
    public boolean isExcluded;
    public final boolean enabled;
    public boolean isHeader;
    public boolean isPlaceholder;
    public int section;
    public int sectionCount;

    public AppEntry(String packageName, String label, boolean isSystem, boolean isExcluded, boolean enabled) {
        this.packageName = packageName;
        this.label = label;
        this.isSystem = isSystem;
        this.isExcluded = isExcluded;
        this.enabled = enabled;
    }
}
