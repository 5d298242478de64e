// Stand-in for me.samlss:lighter (not served): hears the guide move to a step and close.
package me.samlss.lighter.interfaces;

public interface OnLighterListener {
    void onShow(int index);

    void onDismiss();
}
