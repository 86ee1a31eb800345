package com.melravex.communal.library.js.jsbridge;

/** Java side of a bridge handler: gets the data a page sent, and a function to answer it with. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
