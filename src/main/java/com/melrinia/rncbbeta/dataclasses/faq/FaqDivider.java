/*
 * A FaqBaseClass subtype with no fields of its own, built only through its no-argument
 * constructor.
 */
package com.melrinia.rncbbeta.dataclasses.faq;

public class FaqDivider extends FaqBaseClass {
  public FaqDivider() {
  }
}
