package norlatix.gui.liefergebiet;

/**
 * The table whose numbers DiscountEditPanel keeps: the discounts.
 */
final class NumberingTables
{
	static final int tableId = 2631;
}
