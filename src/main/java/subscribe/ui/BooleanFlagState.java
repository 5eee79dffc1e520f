package subscribe.ui;

/**
 * Holds one fixed boolean value as a BooleanStateBase.
 */
public final class BooleanFlagState extends BooleanStateBase {
    
    public final boolean value;
    
    public BooleanFlagState(boolean value) {
        this.value = value;
    }
}
