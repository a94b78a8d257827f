package com;

// A marker file: name in the directory of fileSystem.store.
public final class MarkerFile {
    public final ReportFileSystem fileSystem;
    public final String name;

    public MarkerFile(ReportFileSystem fileSystem, String name) {
        this.fileSystem = fileSystem;
        this.name = name;
    }
}
