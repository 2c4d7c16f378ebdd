/*
 * Annimon Stream map step used when building the payments list. It changes the given category in
 * place and returns that same object. Categories with zero or several subcategories pass through
 * unchanged.
 */
package com.melrinia.rncbbeta.main.payment.categories.categorynew.presenter;

import com.annimon.stream.function.Function;
import com.melrinia.rncbbeta.dataclasses.payment.SupportPaymentCategory;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;

// A category with a single subcategory takes over that subcategory's code and name
final class SupportCategoryFlattener implements Function {
  public static final SupportCategoryFlattener INSTANCE = new SupportCategoryFlattener();

  private SupportCategoryFlattener() {
  }

  @Override public final Object apply(Object object) {
    SupportPaymentCategory category = (SupportPaymentCategory) object;
    // For example, a category whose only subcategory has code "mobile" ends up with code "mobile"
    // and that subcategory's categoryName.
    if (!ObjectUtils.isEmpty(category.subCategories) && category.subCategories.size() == 1) {
      category.code = category.subCategories.get(0).code;
      category.name = category.subCategories.get(0).categoryName;
    }
    return category;
  }
}
