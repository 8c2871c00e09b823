package com.melmerio.l2;

/**
 * Data-exchange parameters that PayPass's SaveDEParam_Api, SetDEParam_Api and GetDEParam_Api pass
 * to and from the kernel. Nothing in the tree reads or sets a field of it.
 */
public class PAYPASS_DE_PARAM {
}
