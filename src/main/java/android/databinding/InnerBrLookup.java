/*
 * Holds the binding-variable names that convertBrIdToString reads, indexed by numeric id.
 */
package android.databinding;

class InnerBrLookup {
  static String[] sKeys = new String[]{
      "_all",
      "BillDetailBean",
      "CreditHistoryBean",
      "MessageBean",
      "SearchPosition",
      "UsrTransBean",
      "click"};

  private InnerBrLookup() {}
}
