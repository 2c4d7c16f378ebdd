/*
 * Defines the MVP contract for the template list screen. The presenter receives user actions by
 * list position (open, edit, rename, delete, refresh) and answers by driving the view, which shows
 * the list, dialogs and one of six detail screens. Each detail screen takes typed content, a flag
 * telling whether editing was asked for, and the template name. Deletion takes two calls: the
 * presenter first asks the view for a confirmation dialog, and only deleteTemplateRequest sends
 * the request, after which the view removes the row at that position.
 */
package com.melrinia.rncbbeta.main.templates.template;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentTypeContent;
import com.melrinia.rncbbeta.dataclasses.payment.RubleTypeContent;
import com.melrinia.rncbbeta.dataclasses.template.TemplateItem;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientTypeContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferTypeContent;

import java.util.ArrayList;

public interface ITemplatesListContract {
    interface View extends IBaseMvpProgressView {

        void openCreateTemplateScreen();

        void showTemplate(ArrayList<TemplateItem> templates);

        /**
         * Receives the position so the presenter can be told which template to rename once the
         * user confirms the new name.
         */
        void showRenameDialog(int position, String templateName);

        void showTemplateDeleteDialog();

        void showPaymentScreen(PaymentTypeContent content, boolean isEditClick, String name);

        void showTransferOwnAccountScreen(TransferTypeContent content, boolean isEditClick, String name);

        void showTransferClientScreen(TransferClientTypeContent content, boolean isEditClick, String name);

        void showBudgetTransferScreen(RubleTypeContent content, boolean isEditClick, String name);

        void showLegalTransferScreen(RubleTypeContent content, boolean isEditClick, String name);

        void showIndividualTransferScreen(RubleTypeContent content, boolean isEditClick, String name);

        void deleteTemplate(int position);
    }

    interface Presenter extends IBaseMvpPresenter<ITemplatesListContract.View> {

        /**
         * Passing true skips the full-screen loading indicator; the list is fetched either way.
         */
        void getTemplateList(boolean isOnlyUpdate);

        void templatesItemClicked(int position);

        void templatesEditClicked(int position);

        void templatesRenameClicked(int position);

        void templatesDeleteClicked(int position);

        void templatesRenameDone(int position, String name);

        void deleteTemplateRequest();
    }
}
