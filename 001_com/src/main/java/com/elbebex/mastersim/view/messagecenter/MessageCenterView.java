package com.elbebex.mastersim.view.messagecenter;

import com.hannesdorfmann.mosby3.j.b_2;

import e.a.g_2;

/**
 * render draws each state; loadFirstPage and refreshMessage supply Boolean inputs.
 */
public interface MessageCenterView extends b_2 {
    void render(MessageCenterViewState state);

    g_2<Boolean> loadFirstPage();

    g_2<Boolean> refreshMessage();
}
