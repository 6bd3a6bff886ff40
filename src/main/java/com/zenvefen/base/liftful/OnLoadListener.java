package com.zenvefen.base.liftful;

/** A service answer: success for a reply whose code is 0, fail for any other reply or none. */
public interface OnLoadListener<T> {
    void success(T msg);

    void fail(T msg);
}
