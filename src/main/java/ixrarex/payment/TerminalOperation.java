package ixrarex.payment;

/**
 * Ordinals follow declaration order, so reordering changes any ordinal-based lookups.
 */
public enum TerminalOperation
{
	SIGN_IN_APPLICATION,

	/** "Продажа" */
	CARD_PAYMENT,

	CASH_PAYMENT,

	/** "Возврат" */
	CARD_REFUND,

	CASH_REFUND,

	/** "Отмена" */
	REVERSAL,
	
	/** "Получить информацию по операции" */
	GET_OPERATION_DETAILS,
	
	GET_OPERATION_LIST,

	/** "Сверка итогов" */
	CLOSE_DAY,

	/** "Смена ключей шифрования" */
	UPDATE_TERMINAL_KEYS,

	/** "Получение отчета по операциям за смену (промежуточный)" */
	GET_INTERMEDIATE_REPORT;
}
