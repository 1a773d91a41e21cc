/*
 * Stand-in for the chat SDK's action menu entry: a label and its actions.
 */
package com.qiyukf.unicorn.protocol.attach.menu;

import java.util.List;

public class ActionMenuItem {
    private String label;
    private List<BlockAttachment> actions;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<BlockAttachment> getActions() {
        return actions;
    }

    public void setActions(List<BlockAttachment> actions) {
        this.actions = actions;
    }
}
