// Stand-in for the JD union (Kepler) SDK (not served): the answer to its set-up.
package com.kepler.jd.Listener;

public interface AsyncInitListener {
    void onSuccess();

    void onFailure();
}
