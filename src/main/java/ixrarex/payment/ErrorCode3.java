package ixrarex.payment;

/**
 * Each constant carries an explicit int code. Declaration order does not follow the codes (3, 2,
 * 1, then the negatives), so ordinal() never equals code, and the two must not be mixed up when
 * mapping values.
 */
public enum ErrorCode3 {

    /**
     * The only positive codes are 1 to 3. They are kept apart from the negative EMV and key-module
     * ranges below.
     */
    PROCESSING_ERROR(3),
    ERR_MAGNETIC_STRIPE_MODE(2),
    /**
     * unknown error
     */
    UNKNOWN(1),
    //----------------- EMV error code ---------------
    ERR_EMV_RESPONSE(-2), ERR_APP_BLOCK(-3),
    /**
     * App list null
     */
    ERR_NO_APP(-4),
    /**
     * 用户取消 / user canceled
     */
    ERR_USER_CANCEL(-5),
    /***
     * timeout
     */
    ERR_TIMEOUT(-6), ERR_EMV_DATA(-7), ERR_NOT_ACCEPT(-8), ERR_EMV_DENIAL(-9), ERR_KEY_EXPIRED(-10), ERR_NO_PINPAD(-11),
    /**
     * No password
     */
    ERR_NO_PIN(-12), ERR_CAPK_CHECKSUM(-13),
    ERR_NOT_FOUND(-14),
    /**
     * No data
     */
    ERR_NO_DATA(-15), ERR_OVERFLOW(-16), ERR_NO_TRANS_LOG(-17),
    ERR_NO_RECORD(-18), ERR_NO_LOG_ITEM(-19),
    /**
     * ICC RESET error
     */
    ERR_ICC_RESET(-20),
    /**
     * ICC CMD error
     */
    ERR_ICC_CMD(-21),
    /**
     * ICC blocked
     */
    ERR_ICC_BLOCK(-22), ERR_ICC_NO_RECORD(-23), ERR_GENAC1_6985(-24),
    /**
     * Please use the contact
     */
    ERR_USE_CONTACT(-25), ERR_APP_EXPIRED(-26), ERR_BLACK_LIST(-27),
    /**
     * No constant uses -29; the codes jump from -28 to -30.
     */
    ERR_GPO_RESPONSE(-28), ERR_TRANS_LIMIT_EXCEEDED(-30),
    ERR_QPBOC_FDDA_FAIL(-31),
    ERR_UNSUPPORTED(-32),
    ERR_NO_FILE(-33), ERR_DENIAL_FOR_ECC(-34), ERR_R_MAC(-35),
    /**
     * Lack of tag 9F66
     */
    ERR_RF_NO_TAG_9F66(-36),
    /**
     * MAC verification failed
     */
    ERR_MAC_CHECK(-37), ERR_MEMORY_ERROR(-38), ERR_LEN_ERROR(-39), ERR_CONDITION_NOT_SATISFIED(-40),
    /**
     * CMD not exist
     */
    ERR_CMD_NO_EXIST(-41), ERR_CMD_NOT_SUPPORT(-42), ERR_TC_UNAVAILABLE(-43), ERR_READ_LAST_RECORD(-44),
    /**
     * EC balance insufficient
     */
    ERR_EC_BALANCE_SHORT(-45), ERR_APP_LIMIT(-100), ERR_EMV_FILE(-101), ERR_PARAM(-102), ERR_PIN_BLOCK(-103),
    /**
     * data already exist
     */
    ERR_DATA_EXIST(-104), ERR_AGAIN(-105),
    /**
     * These follow -105 with no codes between -106 and -110.
     */
    ERR_ICCINSERTED(-111), ERR_SEEPHONE(-112), ERR_CLNOTALLOWED(-113), ERR_SELECTNEXT(-114), ERR_NOAMOUNT(-115),
    /**
     * Stands alone: no constant lies between -115 and -211.
     */
    ERR_INVALID_GPO_RESPONSE(-211),
    //-------------Secret key module errors---------
    PED_RET_ERR_NO_KEY(-4501), PED_RET_ERR_KEYIDX_ERR(-4502), PED_RET_ERR_DERIVE_ERR(-4503),
    /**
     * Key-module codes count down from -4501 and sit far from the EMV range, so the range alone
     * tells which module failed.
     */
    PED_RET_ERR_CHECK_KEY_FAIL(-4504), PED_RET_ERR_NO_PIN_INPUT(-4505),
    /**
     * Input key operation cancelled
     */
    PED_RET_ERR_INPUT_CANCEL(-4506), PED_RET_ERR_WAIT_INTERVAL(-4507), PED_RET_ERR_CHECK_MODE_ERR(-4508),
    /**
     * Without permission to use
     */
    PED_RET_ERR_NO_RIGHT_USE(-4509),
    /**
     * Key type error
     */
    PED_RET_ERR_KEY_TYPE_ERR(-4510), PED_RET_ERR_EXPLEN_ERR(-4511), PED_RET_ERR_DSTKEY_IDX_ERR(-4512),
    PED_RET_ERR_SRCKEY_IDX_ERR(-4513),
    /**
     * Key length error
     */
    PED_RET_ERR_KEY_LEN_ERR(-4514),
    /**
     * Input key timeout
     */
    PED_RET_ERR_INPUT_TIMEOUT(-4515), PED_RET_ERR_NO_ICC(-4516),
    /**
     * The IC card is not initialized
     */
    PED_RET_ERR_ICC_NO_INIT(-4517), PED_RET_ERR_GROUP_IDX_ERR(-4518),
    /**
     * The input parameter pointer is null
     */
    PED_RET_ERR_PARAM_PTR_NULL(-4519), PED_RET_ERR_TAMPERED(-4520), PED_RET_ERROR(-4521),
    /**
     * No more buffer
     */
    PED_RET_ERR_NOMORE_BUF(-4522), PED_RET_ERR_NEED_ADMIN(-4523), PED_RET_ERR_DUKPT_OVERFLOW(-4524),
    /**
     * Check KCV failed
     */
    PED_RET_ERR_KCV_CHECK_FAIL(-4525),
    /**
     * Incorrect transmission key type
     */
    PED_RET_ERR_SRCKEY_TYPE_ERR(-4526),
    /**
     * Unsupported commands
     */
    PED_RET_ERR_UNSPT_CMD(-4527), PED_RET_ERR_COMM_ERR(-4528), PED_RET_ERR_NO_UAPUK(-4529), PED_RET_ERR_ADMIN_ERR(-4530),
    /**
     * Download key is invalid
     */
    PED_RET_ERR_DOWNLOAD_INACTIVE(-4531), PED_RET_ERR_KCV_ODD_CHECK_FAIL(-4532), PED_RET_ERR_PED_DATA_RW_FAIL(-4533),
    PED_RET_ERR_ICC_CMD_ERR(-4534),
    PED_RET_ERR_KEY_VALUE_INVALID(-4535),
    /**
     * Key value exists
     */
    PED_RET_ERR_KEY_VALUE_EXIST(-4536), PED_RET_ERR_UART_PARAM_INVALID(-4537),
    /**
     * No selected following key index or match
     */
    PED_RET_ERR_KEY_INDEX_NOT_SELECT_OR_NOT_MATCH(-4538),
    /**
     * Clear the password input kbd buff
     */
    PED_RET_ERR_INPUT_CLEAR(-4539), PED_RET_ERR_LOAD_TRK_FAIL(-4540),
    PED_RET_ERR_TRK_VERIFY_FAIL(-4541),
    PED_RET_ERR_MSR_STATUS_INVALID(-4542), PED_RET_ERR_NO_FREE_FLASH(-4543), PED_RET_ERR_DUKPT_NEED_INC_KSN(-4544),
    PED_RET_ERR_KCV_MODE_ERR(-4545),
    /**
     * Without KCV check method
     */
    PED_RET_ERR_DUKPT_NO_KCV(-4546), PED_RET_ERR_PIN_BYPASS_BYFUNKEY(-4547), PED_RET_ERR_MAC_ERR(-4548),
    PED_RET_ERR_CRC_ERR(-4549),
    /**
     * Data length error
     */
    PED_RET_DATA_LEN_ERR(-4550), PED_RET_ERR_KEY_KCV_TAB_NULL(-4575), PED_RET_ERR_PED_CFG_RW_FAIL(-4576),
    /**
     * Secret key modules not initialized
     */
    PED_RET_NOT_INIT(-4577), PED_RET_NOT_FMT(-4578),
    /**
     * The codes jump from -4550 to -4575 and have no values in between.
     */
    PED_RET_ERR_MODE_ERR(-4579), PED_RET_ERR_DSTKEY_TYPE_ERR(-4580);

    /**
     * There is no reverse map from int to constant. Looking one up by value means scanning
     * values().
     */
    public final int code;

    /**
     * Uniqueness of codes is not enforced, so adding a duplicate still compiles and makes lookup
     * by value ambiguous.
     */
    ErrorCode3(int code) {
        this.code = code;
    }
}
