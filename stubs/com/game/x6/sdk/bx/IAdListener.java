// Stand-in for the game SDK's ad listener, which the game implements.
package com.game.x6.sdk.bx;

public interface IAdListener {
    void onLoaded();

    void onFailed(int code, String msg);

    void onShow();

    void onClicked();

    void onClosed();
}
