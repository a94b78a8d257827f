package com;

// One child of a job, linked to the next child.
public final class ParentJob {
    public final ResumableOwner job;
    public ParentJob next;

    public ParentJob(ResumableOwner job, ParentJob next) {
        this.job = job;
        this.next = next;
    }
}
