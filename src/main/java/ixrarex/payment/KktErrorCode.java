package ixrarex.payment;

/**
 * Перечисление кодов ошибок касс.
 */
public enum KktErrorCode {

  // Нет ошибок
  NO_ERRORS(0),

  // Контрольная лента обработана без ошибок
  CONTROL_TAPE_TREATED_WITHOUT_ERRORS(1),

  // Неверная цена
  FALSE_PRICE(8),

  // Неверное количество
  WRONG_QUANTITY(10),

  // Переполнение денежного регистра
  CASH_COUNTER_OVERFLOW(11),

  // Невозможно произвести сторно последней операции
  IMPOSSIBLE_STORNO_LAST_OPERATION(12),

  // Сторно по коду невозможно
  STORNO_BY_CODE_IS_IMPOSSIBLE(13),

  // Невозможен повтор последней операции
  REPEAT_OF_THE_LAST_OPERATION_IS_IMPOSSIBLE(14),

  // На операцию повторная скидка невозможна
  REPEATED_DISCOUNT_ON_THE_OPERATION_IS_IMPOSSIBLE(15),

  // Скидка на предыдущую операцию невозможна
  DISCOUNT_ALLOWANCE_FOR_PREVIOUS_OPERATION_IS_IMPOSSIBLE(16),

  // Неверный код товара
  WRONG_CODE_OF_GOODS(17),

  // Неверный штрихкод товара
  WRONG_PRODUCT_BAR(18),

  // Неверный формат
  WRONG_FORMAT(19),

  // Неверная длина
  WRONG_LENGTH(20),

  // ККТ заблокирован, ожидает ввода даты
  KKT_LOCKED_IN_DATE_INPUT_MODE(21),

  // Требуется подтверждение ввода данных
  CONFIRMATION_OF_DATA_INPUT_IS_REQUIRED(22),

  // Нет больше данных для передачи на ККТ
  NO_MORE_DATA_FOR_TRANSMISSION_ON_KKT(24),

  // Не подтвержден или не отменен предыдущий документ продажи
  NO_CONFIRMATION_OR_CANCELLATION_OF_SALE(25),

  // Отчет с расширением прерван
  REPORT_WITH_EXTENSION_IS_INTERRUPTED(26),

  // Невозможно отключить контроль денег
  DISABLING_CASH_CONTROL_IS_IMPOSSIBLE(27),

  // Вход в режим заблокирован
  ENTRANCE_IN_LOCKED_MODE(30),

  // Проверить дату и время
  CHECK_DATE_AND_TIME(31),

  // Дата и время в ККТ меньше, чем в ФН
  DATE_AND_TIME_IN_KKT_LESS_THAN_IN_FN(32),

  // Невозможно закрыть архив
  IMPOSSIBLE_TO_CLOSE_THE_ARCHIVE(33),

  // Товар не найден
  GOODS_NOT_FOUND(61),

  // Весовой штрих-код при количестве, большем или меньшем 1
  WEIGHT_BARRIER_WITH_QUANTITY_MORE_OR_LESS_THAN_1(62),

  // Переполнение буфера чека
  CHECK_BUFFER_OVERFLOW(63),

  // Недостаточное количество товара
  INSUFFICIENT_QUANTITY_OF_GOODS(64),

  // Количество сторно больше проданного
  STORNO_NUMBER_OF_MORE_SOLD(65),

  // Заблокированный товар не найден в буфере чека
  BLOCKED_PRODUCT_NOT_FOUND_IN_CHECK_BUFFER(66),

  // Этот товар не продавался в чеке, сторно невозможно
  THIS_ITEM_DIDNT_SELL_IN_CHECK_STORNO_IMPOSSIBLE(67),

  // Неверная команда от ККТ
  WRONG_COMMAND_FROM_KKT(70),

  // Команда не реализована в данном режиме ККТ
  THE_COMMAND_IS_NOT_IMPLEMENTED_IN_THIS_CCP_MODE(102),

  // Нет бумаги
  NO_PAPER(103),

  // Нет связи с принтером чеков
  NO_COMMUNICATION_WITH_THE_CHECK_PRINTER(104),

  // Механическая ошибка печатающего устройства
  MECHANICAL_ERROR_OF_PRINTING_DEVICE(105),

  // Неверный тип чека
  FALSE_CHECK_TYPE(106),

  // Нет больше строк массива картинок или растровых строк
  NO_MORE_LINES_OF_PICTURES_OR_STRATCHERS(107),

  // Неверный номер регистра
  WRONG_REGISTER_NUMBER(108),

  // Неверное устройство назначения
  INVALID_TARGET_DEVICE(109),

  // Нет места в массиве картинок и штрихкодов
  NO_PLACE_IN_THE_MASSIVE_OF_PICTURES_BARCODES(110),

  // Неверный номер картинки или штрихкода
  WRONG_PICTURE_BARCODE_NUMBER(111),

  // Сумма сторнирования больше полученной оплаты данным типом
  THE_AMOUNT_OF_STORNO_MORE_THAN_WAS_RECEIVED_BY_THESE_PAYMENT_TYPE(112),

  // Сумма безналичной оплаты превышает сумму чека
  AMOUNT_OF_NON_CASH_PAYMENT_EXCEEDS_CHECK_AMOUNT(113),

  // Сумма всех типов оплаты меньше итога чека
  SUM_OF_PAYMENTS_LESS_THAN_CHECK_AMOUNT(114),

  // Накопление меньше суммы возврата или аннулирования
  ACCUMULATION_LESS_THAN_RETURN_OR_VOID(115),

  // Переполнение оплат
  OVERFLOW_OF_PAYMENTS(117),

  // Предыдущая операция не завершена
  PREVIOUS_OPERATION_IS_NOT_COMPLETE(118),

  // Ошибка GSM-модуля
  GSM_MODULE_ERROR(119),

  // Этот тип ККТ не в состоянии выполнить указанную команду
  THIS_MODEL_KKT_CANT_EXECUTE_COMMAND(122),

  // Недопустимое значение скидок/надбавок
  INVALID_VALUE_DISCOUNTS_ALLOWANCES(123),

  // Операция после скидки/надбавки на операцию невозможна
  OPERATION_AFTER_DISCOUNT_ALLOWANCE_IS_IMPOSSIBLE(124),

  // Неверный номер секции
  WRONG_SECTION(125),

  // Неверный тип оплаты
  WRONG_PAYMENT_TYPE(126),

  // Переполнение при умножении
  OVERFLOW_IN_MULTIPLICATION(127),

  // Данная операция запрещена в таблице настроек
  OPERATION_PROHIBITED_IN_THE_TABLE_OF_SETTINGS(128),

  // Переполнение чека
  CHECK_OVERFLOW(129),

  // Сторнирование чека невозможно, открыта операция
  CANCELLATION_CHECK_OPEN_OPERATION_IS_IMPOSSIBLE(130),

  // Переполнение буфера контрольной ленты
  CONTROL_TAPE_BUFFER_OVERFLOW(132),

  // Сумма внесенных оплат меньше общей суммы чека
  CUSTOMER_SUBMITTED_AMOUNT_LESS_THAN_CHECK_SUM(134),

  // Открытие чека возврата невозможно
  OPEN_CHECK_RETURN_OPERATION_IMPOSSIBLE(135),

  // Смена превысила 24 часа
  SHIFT_EXCEEDED_24_HOURS(136),

  // Открытие чека продажи запрещено
  OPEN_CHECK_OF_SALE_OPERATION_IS_IMPOSSIBLE(137),

  // Переполнение ФП
  FP_OVERFLOW(138),

  // Неверный пароль
  WRONG_PASSWORD(140),

  // Буфер контрольной ленты не переполнен
  TAPE_CONTROL_BUFFER_IS_NOT_OVERFILLED(141),

  // Обработка контрольной ленты продолжается
  CONTROL_TAPE_PROCESSING_IS_GOING(142),

  // Обнуленная наличность
  ZEROID_CASH(143),

  // Неверный номер таблицы
  WRONG_TABLE_NUMBER(145),

  // Неверный номер ряда
  WRONG_ROW_NUMBER(146),

  // Неверный номер поля
  WRONG_FIELD_NUMBER(147),

  // Неверная дата
  WRONG_DATE(148),

  // Неверное время
  WRONG_TIME(149),

  // Сумма чека по секции меньше суммы сторно
  SUM_OF_CHECK_BY_SECTION_LESS_THAN_STORNO_SUM(150),

  // Подсчет суммы сдачи невозможен
  COUNTING_THE_AMOUNT_OF_THE_CHANGE_IS_IMPOSSIBLE(151),

  // Нет денег для оплаты в ККТ
  NO_MONEY_FOR_PAYMENT_IN_KKT(152),

  // Операция невозможна при закрытом чеке
  CHECK_IS_CLOSED_OPERATION_IS_IMPOSSIBLE(154),

  // Операция невозможна при открытом чеке
  CHECK_OPEN_OPERATION_IS_IMPOSSIBLE(155),

  // Открытие смены запрещено
  SHIFT_OPEN_OPERATION_IMPOSSIBLE(156),

  // Заводской номер уже задан
  FACTORY_NUMBER_ALREADY_SETTING(158),

  // Неверный номер смены
  WRONG_CHANGE_NUMBER(162),

  // Неверный признак типа отчета
  WRONG_REPORT_TYPE(163),

  // Неверный пароль
  INVALID_PASSWORD(164),

  // Неверный заводской номер
  INVALID_FACTORY_NUMBER_CCV(165),

  // Неверный РНМ
  INVALID_RNM(166),

  // Неверный ИНН
  INVALID_INN(167),

  // ККТ не фискализирован
  KKT_IS_NOT_FISCALIZED(168),

  // Не задан заводской номер
  FACTORY_NUMBER_NOT_SET(169),

  // Нет отчетов
  NO_REPORTS(170),

  // Режим не активизирован
  MODE_IS_NOT_ACTIVATED(171),

  // Нет указанного чека в КЛ
  NO_INDICATED_CHECK_IN_KL(172),

  // Больше нет записей КЛ
  NO_MORE_RECORDS_KL(173),

  // Неверный код или код защиты ККТ
  INCORRECT_CODE_OR_KKT_PROTECTION_CODE_NUMBER(174),

  // Ожидаемые данные в буфере ККТ отсутствуют
  ABSENT_DATA_IN_KKT_BUFFER(175),

  // Требуется общее гашение
  GENERAL_BLANKING_IS_REQUIRED(176),

  // Команда не разрешена введенными кодами защиты
  COMMAND_IS_NOT_PERMITTED_BY_INTRODUCED_CODE_PROTECTION_CODES(177),

  // Отмена скидки невозможна
  DISCOUNT_CANCELLATION_IS_IMPOSSIBLE(178),

  // Закрыть чек данным типом оплаты невозможно
  IMPOSSIBLE_TO_CLOSE_A_CHECK_WITH_THIS_PAYMENT_TYPE(179),

  // Неверный номер маршрута
  WRONG_ROUTE_NUMBER(180),

  // Неверный номер начальной зоны
  WRONG_NUMBER_OF_THE_START_ZONE(181),

  // Неверный номер конечной зоны
  WRONG_NUMBER_OF_THE_END_ZONE(182),

  // Неверный код типа тарифа
  WRONG_TARIFF_TYPE(183),

  // Неверный тариф
  WRONG_TARIFF(184),

  // Ошибка обмена с фискальным модулем
  EXCHANGE_ERROR_WITH_FISCAL_MODULE(186),

  // Требуется выполнить профилактические работы
  PROPHYLACTIC_WORK_IS_REQUIRED_TO_BE_PERFORMED(190),

  // Номера смен в ККТ и ФН различны
  WRONG_NUMBERS_OF_CHANGE_IN_KKT_AND_FN(191),

  // Нет устройства, обрабатывающего эту команду
  NO_DEVICE_PROCESSING_THIS_COMMAND(200),

  // Нет связи с внешним устройством
  NO_COMMUNICATION_WITH_EXTERNAL_DEVICE(201),

  // Ошибочное состояние ТРК
  ERROR_CONDITION_OF_TRK(202),

  // Более одной регистрации в чеке
  MORE_THAN_ONE_REGISTRATION_IN_CHECK(203),

  // Неверный номер ТРК
  WRONG_TRK_NUMBER(204),

  // Неверная дилитра
  WRONG_DELITER(205),

  // Активизация данного ФН в составе данного ККТ невозможна
  ACTIVATION_OF_THIS_FN_IN_THE_COMPOSITION_OF_THIS_KKT_IS_IMPOSSIBLE(208),

  // Перегрев печатающей головки
  PRINTER_HEAD_OVERHEAT(209),

  // Ошибка обмена c ФН на уровне протокола I2C-интерфейса
  EXCHANGE_ERROR_WITH_FN_AT_I_2C_INTERFACE_LEVEL(210),

  // Ошибка формата передачи ФН
  TRANSMISSION_FN_FORMAT_ERROR(211),

  // ФН находится в некорректном состоянии
  INVALID_FN_CONDITION(212),

  // Неисправимая ошибка ФН
  UNRECOVERABLE_FN_ERROR(213),

  // Отказ КС ФН
  ERROR_KS_FN(214),

  // Исчерпан срок эксплуатации ФН
  THE_TERM_OF_OPERATION_OF_FN_IS_COMPLETED(215),

  // Архив ФН переполнен
  FN_ARCHIVE_FULL(216),

  // Неверные дата и время, переданные в ФН
  WRONG_DATE_OR_TIME_TRANSFERRED_TO_FN(217),

  // В ФН нет запрошенных данных
  NO_REQUESTED_DATA_INTO_FN(218),

  // Переполнение ФН
  FN_OVERFLOW(219),

  // Переполнение буфера
  BUFFER_OVERFLOW(220),

  // Невозможно напечатать вторую фискальную копию
  IMPOSSIBLE_TO_PRINT_A_SECOND_FISCAL_COPY(221),

  // Требуется гашение ЭЖ
  REQUIREMENTS_FOR_BLANKING_EJ(222),

  // Сумма налога больше суммы регистрации на чеке или итоге или больше суммы регистрации
  TAX_AMOUNT_MORE_REGISTRATION_AMOUNT_ON_CHECK_AND_OR_TOTAL_OR_MORE_REGISTRATION_AMOUNT(223),

  // Расчет сумм налогов по последней операции невозможен
  CALCULATING_THE_TAX_ON_THE_LAST_OPERATION_IS_IMPOSSIBLE(224),

  // Неверный номер ФН
  WRONG_FN_NUMBER(225),

  // Сумма сторнирования налога больше суммы зарегистрированных данных типа
  SUM_OF_STORNO_TAX_MORE_THAN_SUM_OF_REGISTERED_DATA_OF_THE_TYPE(228),

  // Ошибка SD-карты
  SD_ERROR(229),

  // Операция невозможна, недостаточно питания
  OPERATION_IS_IMPOSSIBLE_NOT_ENOUGH_POWER(230),

  // Неверное значение параметров команды ФН
  INCORRECT_VALUE_OF_PARAMETERS_FN_COMMAND(231),

  // Превышение размера данных TLV ФН
  OVERSIZING_OF_TLV_OF_FN_DATA(232),

  // Нет транспортного соединения с ФН
  NO_TRANSPORT_CONNECTION_FN(233),

  // Исчерпан ресурс КС ФН
  EXHAUSTED_RESOURCE_KS_FN(234),

  // Исчерпан ресурс хранения ФН
  EXHAUSTED_RESOURCE_OF_FN_STORAGE(235),

  // Сообщение от ОФД не может быть принято ФН
  REPORT_FROM_OFD_CAN_NOT_BE_ACCEPTED_FN(236),

  // В ФН есть неотправленный ФД
  IN_THE_FN_THERE_IS_AN_UNSENDED_FD(237),

  // Ошибка агентских реквизитов
  ERROR_AGENT_FLAGS(241),

  // Недостаточно реквизитов
  NOT_ENOUGH_PROPERTYS(242),

  // Нет связи с ККТ
  KKT_NOT_COMMUNICATED(243),

  // Команда не поддерживается
  COMMAND_IS_NOT_SUPPORTED(32768),

  // Указана неправильная касса или к фискальному серверу не подключена необходимая касса
  THE_WRONG_CASHBOX_IS_GIVEN_OR_THE_NECESSARY_CASHBOX_IS_NOT_CONNECTED_TO_A_FISCAL_SERVER(32769),

  // Дублирование команды
  DUBLICATION_OF_COMMAND(32770);

  /**
   * The numeric error code. Codes are not contiguous: 2 to 7, 9, 23 and others are skipped, and
   * after 243 the list jumps to 32768. Because of the gaps, ordinal() and code part ways from the
   * third constant on. For example, FALSE_PRICE has ordinal 2 but code 8. Looking up a constant
   * from a code must therefore compare this field. Constants are declared in strictly ascending
   * code order, so no code repeats. WRONG_PASSWORD (140) and INVALID_PASSWORD (164) share the same
   * description and differ only by code. The last three codes exceed 255, so they do not fit in
   * one unsigned byte. The field is public and not final, and each constant is a single shared
   * instance, so assigning it changes the code everywhere that constant is used.
   */
  public int code;

  /**
   * Stores the value unchanged, with no range check.
   */
  KktErrorCode(int i) {
    this.code = i;
  }
}
