/*
 * Lets the settings panel bring the frame's settings tab to the front and select a tree node. It
 * reaches the frame's package-private tabbedPane and treePanel fields directly.
 */
package norlatix.gui;

import tmtemplate.einstellungen.InterfaceOpenEinstellungenTab;

public final class EinstellungenTabOpener implements InterfaceOpenEinstellungenTab {

    private BestellungFrame _frame;

    EinstellungenTabOpener(BestellungFrame frame) {
        this._frame = frame;
    }

    @Override
    public void showEinstellungenTab(int index) {
        // Switch to treeTab
        _frame.tabbedPane.setSelectedComponent(_frame.treePanel);
        // The tab must be selected first, so that the tree node is chosen in a visible panel.
        _frame.selectTreeNode(index);
    }

}
