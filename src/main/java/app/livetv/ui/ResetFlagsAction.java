/*
 * A zero-argument callback over two w0_2 holders with two behaviours. Kind 0 sets the primary
 * holder to true and the secondary to false. Any other kind reads the primary holder as a
 * DialogState and clears the secondary only when that dialog is not visible.
 */
package app.livetv.ui;

import aa.Unit;

import app.iptv.ui.DialogState;

import oa.Function0;

import app.compose.applier.w0_2;

public final class ResetFlagsAction implements Function0 {
    public final w0_2 primaryFlag;
    public final w0_2 secondaryFlag;
    public final int kind;

    public ResetFlagsAction(w0_2 primary, w0_2 secondary, int kind) {
        this.kind = kind;
        this.primaryFlag = primary;
        this.secondaryFlag = secondary;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                Boolean enabled = Boolean.TRUE;
                this.primaryFlag.setValue(enabled);
                Boolean disabled = Boolean.FALSE;
                this.secondaryFlag.setValue(disabled);
                break;
            default:
                // For this kind, primaryFlag must hold a DialogState, not a Boolean, or the cast
                // fails; when visible is true, secondaryFlag is left unchanged.
                DialogState showDialog = (DialogState)(this.primaryFlag.getValue());
                if (!showDialog.visible) {
                    Boolean cleared = Boolean.FALSE;
                    this.secondaryFlag.setValue(cleared);
                }
        }
        return Unit.INSTANCE;
    }
}
