/*
 * Receives the outcome of a transaction status loop; TransIdLooperManager passes the transaction
 * id on success.
 */
package com.melravex.nazhe.lock;

public interface TransIdCallback {
    void onResult(Object object);

}
