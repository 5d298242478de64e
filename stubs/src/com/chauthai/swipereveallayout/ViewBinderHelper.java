// Stand-in for com.chauthai:swipe-reveal-layout (not served): keeps each recycled row's open/closed state by id.
package com.chauthai.swipereveallayout;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {
    private final Map<String, Boolean> openStates = new HashMap<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    /** Ties layout to id: it takes the state saved for id, and later changes are saved under id. */
    public void bind(@NonNull SwipeRevealLayout layout, @NonNull String id) {
        // A recycled layout may still be registered under the id of the row it showed before.
        layouts.values().removeIf(l -> l == layout);
        layouts.put(id, layout);
        layout.setDragStateChangeListener(opened -> {
            openStates.put(id, opened);
            if (opened && openOnlyOne) closeOthers(id);
        });
        if (Boolean.TRUE.equals(openStates.get(id))) layout.open(false);
        else layout.close(false);
    }

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void openLayout(@NonNull String id) {
        openStates.put(id, true);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) layout.open(true);
        if (openOnlyOne) closeOthers(id);
    }

    public void closeLayout(@NonNull String id) {
        openStates.put(id, false);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) layout.close(true);
    }

    private void closeOthers(@NonNull String id) {
        for (Map.Entry<String, SwipeRevealLayout> entry : layouts.entrySet()) {
            if (!entry.getKey().equals(id) && entry.getValue().isOpened()) {
                openStates.put(entry.getKey(), false);
                entry.getValue().close(true);
            }
        }
    }
}
