/*
 * Declares five constants: EMPTY and four card brands.
 */
package com.melrinia.rncbbeta.main.moneysendnew.dataclasses;

public enum CardBrand {
  EMPTY,
  MIR,
  VISA,
  MASTER_CARD,
  MAESTRO
}
