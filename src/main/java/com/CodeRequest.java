package com;

// Body of the sign-in calls: the email alone asks for a code, email and code confirm it.
public final class CodeRequest {
    public final String email;
    public final String code;

    public CodeRequest(String email, String code) {
        this.email = email;
        this.code = code;
    }
}
