package subscribe.ui

/** A state the product list reports: its products (ProductListHolder) or a flag (BooleanFlagState). */
abstract class BooleanStateBase
