package subscribe.ui;

/**
 * Holds one fixed boolean, enabled, as a BooleanStateBase.
 */
public final class BooleanFlagState extends BooleanStateBase {
    
    public final boolean enabled;
    
    public BooleanFlagState(boolean enabled) {
        this.enabled = enabled;
    }
}
