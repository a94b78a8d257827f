package com;

// A menu handed to MenuCallback; it carries nothing the callbacks read.
public final class ActionMenu {
}
