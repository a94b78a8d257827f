/*
 * A callback that receives a success result of any type.
 */
package com;

public interface SuccessListener {
    void onSuccess(Object result);
}
