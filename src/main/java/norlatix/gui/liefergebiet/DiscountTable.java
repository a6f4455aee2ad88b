package norlatix.gui.liefergebiet;

/**
 * The table whose numbers DiscountEditPanel keeps: the discounts.
 */
final class DiscountTable
{
	/**
	 * Must match the 2631 that the set-up passes to DiscountTableSetup.
	 */
	static final int tableId = 2631;
}
