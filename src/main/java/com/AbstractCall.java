package com;

// A suspended call: completion is what it resumes when done; onResult re-enters it with the awaited result.
public abstract class AbstractCall {
    public final CallParams completion;

    public AbstractCall(CallParams completion) {
        this.completion = completion;
    }

    public abstract Object onResult(Object obj);
}
