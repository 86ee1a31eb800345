/*
 * Serializable type with no fields beyond its fixed serialVersionUID.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

public class CreditHistoryBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
