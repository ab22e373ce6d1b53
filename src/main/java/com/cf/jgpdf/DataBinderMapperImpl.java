package com.cf.jgpdf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.databinding.ArchiveActionItemBindingImpl;
import com.cf.jgpdf.databinding.ArchiveActivityBindingImpl;
import com.cf.jgpdf.databinding.ArchiveFragmentBindingImpl;
import com.cf.jgpdf.databinding.CameraScanFragmentBindingImpl;
import com.cf.jgpdf.databinding.DevelopActivityBindingImpl;
import com.cf.jgpdf.databinding.DialogBuyVipRecallBindingImpl;
import com.cf.jgpdf.databinding.DialogHomeFuncIntroductionBindingImpl;
import com.cf.jgpdf.databinding.DialogReceiveSyreLioBindingImpl;
import com.cf.jgpdf.databinding.DialogReceiveVerifyVipBindingImpl;
import com.cf.jgpdf.databinding.DialogReceivedSyreLioBindingImpl;
import com.cf.jgpdf.databinding.TalroTorAllFileActivityBindingImpl;
import com.cf.jgpdf.databinding.TalroTorAllFileItemBindingImpl;
import com.cf.jgpdf.databinding.TalroTorCardItemBindingImpl;
import com.cf.jgpdf.databinding.TalroTorHumanDlgViewBindingImpl;
import com.cf.jgpdf.databinding.TalroTorRecordActivityBindingImpl;
import com.cf.jgpdf.databinding.TalroTorRecordFileItemBindingImpl;
import com.cf.jgpdf.databinding.TalroTorRecordPicItemBindingImpl;
import com.cf.jgpdf.databinding.TalroTorRecordTitleBindingImpl;
import com.cf.jgpdf.databinding.TalroTorResultActivityBindingImpl;
import com.cf.jgpdf.databinding.TalroTorSelectCategoryItemBindingImpl;
import com.cf.jgpdf.databinding.TalroTorSelectFileActivityBindingImpl;
import com.cf.jgpdf.databinding.TalroTorSelectFileItemBindingImpl;
import com.cf.jgpdf.databinding.DocEditDocumentFragmentBindingImpl;
import com.cf.jgpdf.databinding.DocumentActivityBindingImpl;
import com.cf.jgpdf.databinding.DocumentCaptureItemBindingImpl;
import com.cf.jgpdf.databinding.DocumentGridItemBindingImpl;
import com.cf.jgpdf.databinding.DocumentPuzzleItemBindingImpl;
import com.cf.jgpdf.databinding.EggActivityBindingImpl;
import com.cf.jgpdf.databinding.ExcelOcrRecordActivityBindingImpl;
import com.cf.jgpdf.databinding.ExcelOcrRecordFileItemBindingImpl;
import com.cf.jgpdf.databinding.SyreLioActivityBindingImpl;
import com.cf.jgpdf.databinding.SyreLioDialogInvitedSuccessfulBindingImpl;
import com.cf.jgpdf.databinding.SyreLioDialogRuleBindingImpl;
import com.cf.jgpdf.databinding.SyreLioLayoutPresentFriendItemBindingImpl;
import com.cf.jgpdf.databinding.SyreLioLayoutRightItemBindingImpl;
import com.cf.jgpdf.databinding.SyreLioPresentActivityBindingImpl;
import com.cf.jgpdf.databinding.SyreLioPresentDialogRuleBindingImpl;
import com.cf.jgpdf.databinding.SyreLioRecordLayoutFriendListItemBindingImpl;
import com.cf.jgpdf.databinding.ImgDialogWaterMarkBindingImpl;
import com.cf.jgpdf.databinding.ImgEditBottom1BindingImpl;
import com.cf.jgpdf.databinding.ImgEditBottom2BindingImpl;
import com.cf.jgpdf.databinding.ImgEditBottom3BindingImpl;
import com.cf.jgpdf.databinding.ImgEditCommLayoutBindingImpl;
import com.cf.jgpdf.databinding.ImgEditFilterItemBindingImpl;
import com.cf.jgpdf.databinding.ImgEditFilterListViewBindingImpl;
import com.cf.jgpdf.databinding.ImgEditMicroAdjustViewBindingImpl;
import com.cf.jgpdf.databinding.ImgFragmentCompoundEditBindingImpl;
import com.cf.jgpdf.databinding.ImgFragmentEditBindingImpl;
import com.cf.jgpdf.databinding.ImgFragmentPagerEditBindingImpl;
import com.cf.jgpdf.databinding.ImgFragmentPuzzleBindingImpl;
import com.cf.jgpdf.databinding.ImgPluzzItemLayoutBindingImpl;
import com.cf.jgpdf.databinding.ImgPluzzleItemLayoutBindingImpl;
import com.cf.jgpdf.databinding.InviteFriendListItemBindingImpl;
import com.cf.jgpdf.databinding.LargeLimitDlgContentViewBindingImpl;
import com.cf.jgpdf.databinding.LoginActivityBindingImpl;
import com.cf.jgpdf.databinding.MineActivityAboutBindingImpl;
import com.cf.jgpdf.databinding.MineActivityFeedbackBindingImpl;
import com.cf.jgpdf.databinding.MineActivitySettingBindingImpl;
import com.cf.jgpdf.databinding.OcrActivityPreviewBindingImpl;
import com.cf.jgpdf.databinding.OcrFragmentPreviewPagerBindingImpl;
import com.cf.jgpdf.databinding.OcrResultActivityBindingImpl;
import com.cf.jgpdf.databinding.OcrResultFragmentBindingImpl;
import com.cf.jgpdf.databinding.OcrResultFullScreenFragmentBindingImpl;
import com.cf.jgpdf.databinding.PdfActivityPreviewBindingImpl;
import com.cf.jgpdf.databinding.PdfEditActivityBindingImpl;
import com.cf.jgpdf.databinding.PdfEditItemLayoutBindingImpl;
import com.cf.jgpdf.databinding.PdfPreviewItemLayoutBindingImpl;
import com.cf.jgpdf.databinding.PrintEnterItemLayoutBindingImpl;
import com.cf.jgpdf.databinding.PrintPreviewActivityBindingImpl;
import com.cf.jgpdf.databinding.PrintSelectFileActivityBindingImpl;
import com.cf.jgpdf.databinding.PrintSelectFilePageBindingImpl;
import com.cf.jgpdf.databinding.PrintSelectFilePageItemBindingImpl;
import com.cf.jgpdf.databinding.PrintTemplatePageBindingImpl;
import com.cf.jgpdf.databinding.PrintTemplatePageItemBindingImpl;
import com.cf.jgpdf.databinding.ProfileActivityBindingImpl;
import com.cf.jgpdf.databinding.PuzzleActivityBindingImpl;
import com.cf.jgpdf.databinding.PuzzleFragmentBindingImpl;
import com.cf.jgpdf.databinding.SelectSingleViewBindingImpl;
import com.cf.jgpdf.databinding.SelectSingleViewItemBindingImpl;
import com.cf.jgpdf.databinding.SlideNavigateItemBindingImpl;
import com.cf.jgpdf.databinding.SlideNavigationBarBindingImpl;
import com.cf.jgpdf.databinding.SplashActivityBindingImpl;
import com.cf.jgpdf.databinding.TabFileExplorerActivityBindingImpl;
import com.cf.jgpdf.databinding.TabFileExplorerLayoutPathItemBindingImpl;
import com.cf.jgpdf.databinding.TabFileFragmentBindingImpl;
import com.cf.jgpdf.databinding.TabFileLayoutFileControllerBindingImpl;
import com.cf.jgpdf.databinding.TabFileRecycleItemFileItemBindingImpl;
import com.cf.jgpdf.databinding.TabInviteFragmentBindingImpl;
import com.cf.jgpdf.databinding.TabMineFragmentBindingImpl;
import com.cf.jgpdf.databinding.TabMineFragmentNewBindingImpl;
import com.cf.jgpdf.databinding.TabPrintFragmentBindingImpl;
import com.cf.jgpdf.databinding.TranslateActivityBindingImpl;
import com.cf.jgpdf.databinding.TranslateFragmentBindingImpl;
import com.cf.jgpdf.databinding.VipDialogBindingImpl;
import com.cf.jgpdf.databinding.VipDlgContentViewBindingImpl;
import com.cf.jgpdf.databinding.VipDlgPreciseRecognizeViewBindingImpl;
import com.cf.jgpdf.databinding.VipServicesDialogBindingImpl;
import com.cf.jgpdf.databinding.VipTranslateDialogBindingImpl;
import com.cf.jgpdf.databinding.WelcomeActivityBindingImpl;
import com.cf.jgpdf.databinding.WelcomeActivityNewBindingImpl;
import com.cf.jgpdf.databinding.WelcomeAdapterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their binding classes and back. Three tables must stay in step.
 * INTERNAL_LAYOUT_ID_LOOKUP takes an R.layout id to a local constant. The switch in getDataBinder
 * takes a local constant plus a root tag to a binding. InnerLayoutIdLookup takes a tag back to an
 * R.layout id. InnerBrLookup, apart from these, turns variable ids into names. Adding a layout
 * means a new constant, a put in the static block, a case in the switch and a tag entry, all using
 * the same name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for a miss.
   * They run 1 to 101 in layout-name order. The values only need to be unique and positive. They
   * are private and appear only in this file, so renumbering them affects nothing outside it.
   */
  private static final int LAYOUT_ARCHIVEACTIONITEM = 1;

  private static final int LAYOUT_ARCHIVEACTIVITY = 2;

  private static final int LAYOUT_ARCHIVEFRAGMENT = 3;

  private static final int LAYOUT_CAMERASCANFRAGMENT = 4;

  private static final int LAYOUT_DEVELOPACTIVITY = 5;

  private static final int LAYOUT_DIALOGBUYVIPRECALL = 6;

  private static final int LAYOUT_DIALOGHOMEFUNCINTRODUCTION = 7;

  private static final int LAYOUT_DIALOGRECEIVEFREEVIP = 8;

  private static final int LAYOUT_DIALOGRECEIVEVERIFYVIP = 9;

  private static final int LAYOUT_DIALOGRECEIVEDFREEVIP = 10;

  private static final int LAYOUT_DOCCONVERTALLFILEACTIVITY = 11;

  private static final int LAYOUT_DOCCONVERTALLFILEITEM = 12;

  private static final int LAYOUT_DOCCONVERTCARDITEM = 13;

  private static final int LAYOUT_DOCCONVERTHUMANDLGVIEW = 14;

  private static final int LAYOUT_DOCCONVERTRECORDACTIVITY = 15;

  private static final int LAYOUT_DOCCONVERTRECORDFILEITEM = 16;

  private static final int LAYOUT_DOCCONVERTRECORDPICITEM = 17;

  private static final int LAYOUT_DOCCONVERTRECORDTITLE = 18;

  private static final int LAYOUT_DOCCONVERTRESULTACTIVITY = 19;

  private static final int LAYOUT_DOCCONVERTSELECTCATEGORYITEM = 20;

  private static final int LAYOUT_DOCCONVERTSELECTFILEACTIVITY = 21;

  private static final int LAYOUT_DOCCONVERTSELECTFILEITEM = 22;

  private static final int LAYOUT_DOCEDITDOCUMENTFRAGMENT = 23;

  private static final int LAYOUT_DOCUMENTACTIVITY = 24;

  private static final int LAYOUT_DOCUMENTCAPTUREITEM = 25;

  private static final int LAYOUT_DOCUMENTGRIDITEM = 26;

  private static final int LAYOUT_DOCUMENTPUZZLEITEM = 27;

  private static final int LAYOUT_EGGACTIVITY = 28;

  private static final int LAYOUT_EXCELOCRRECORDACTIVITY = 29;

  private static final int LAYOUT_EXCELOCRRECORDFILEITEM = 30;

  private static final int LAYOUT_FREEVIPACTIVITY = 31;

  private static final int LAYOUT_FREEVIPDIALOGINVITEDSUCCESSFUL = 32;

  private static final int LAYOUT_FREEVIPDIALOGRULE = 33;

  private static final int LAYOUT_FREEVIPLAYOUTPRESENTFRIENDITEM = 34;

  private static final int LAYOUT_FREEVIPLAYOUTRIGHTITEM = 35;

  private static final int LAYOUT_FREEVIPPRESENTACTIVITY = 36;

  private static final int LAYOUT_FREEVIPPRESENTDIALOGRULE = 37;

  private static final int LAYOUT_FREEVIPRECORDLAYOUTFRIENDLISTITEM = 38;

  private static final int LAYOUT_IMGDIALOGWATERMARK = 39;

  private static final int LAYOUT_IMGEDITBOTTOM1 = 40;

  private static final int LAYOUT_IMGEDITBOTTOM2 = 41;

  private static final int LAYOUT_IMGEDITBOTTOM3 = 42;

  private static final int LAYOUT_IMGEDITCOMMLAYOUT = 43;

  private static final int LAYOUT_IMGEDITFILTERITEM = 44;

  private static final int LAYOUT_IMGEDITFILTERLISTVIEW = 45;

  private static final int LAYOUT_IMGEDITMICROADJUSTVIEW = 46;

  private static final int LAYOUT_IMGFRAGMENTCOMPOUNDEDIT = 47;

  private static final int LAYOUT_IMGFRAGMENTEDIT = 48;

  private static final int LAYOUT_IMGFRAGMENTPAGEREDIT = 49;

  private static final int LAYOUT_IMGFRAGMENTPUZZLE = 50;

  private static final int LAYOUT_IMGPLUZZITEMLAYOUT = 51;

  private static final int LAYOUT_IMGPLUZZLEITEMLAYOUT = 52;

  private static final int LAYOUT_INVITEFRIENDLISTITEM = 53;

  private static final int LAYOUT_LARGELIMITDLGCONTENTVIEW = 54;

  private static final int LAYOUT_LOGINACTIVITY = 55;

  private static final int LAYOUT_MINEACTIVITYABOUT = 56;

  private static final int LAYOUT_MINEACTIVITYFEEDBACK = 57;

  private static final int LAYOUT_MINEACTIVITYSETTING = 58;

  private static final int LAYOUT_OCRACTIVITYPREVIEW = 59;

  private static final int LAYOUT_OCRFRAGMENTPREVIEWPAGER = 60;

  private static final int LAYOUT_OCRRESULTACTIVITY = 61;

  private static final int LAYOUT_OCRRESULTFRAGMENT = 62;

  private static final int LAYOUT_OCRRESULTFULLSCREENFRAGMENT = 63;

  private static final int LAYOUT_PDFACTIVITYPREVIEW = 64;

  private static final int LAYOUT_PDFEDITACTIVITY = 65;

  private static final int LAYOUT_PDFEDITITEMLAYOUT = 66;

  private static final int LAYOUT_PDFPREVIEWITEMLAYOUT = 67;

  private static final int LAYOUT_PRINTENTERITEMLAYOUT = 68;

  private static final int LAYOUT_PRINTPREVIEWACTIVITY = 69;

  private static final int LAYOUT_PRINTSELECTFILEACTIVITY = 70;

  private static final int LAYOUT_PRINTSELECTFILEPAGE = 71;

  private static final int LAYOUT_PRINTSELECTFILEPAGEITEM = 72;

  private static final int LAYOUT_PRINTTEMPLATEPAGE = 73;

  private static final int LAYOUT_PRINTTEMPLATEPAGEITEM = 74;

  private static final int LAYOUT_PROFILEACTIVITY = 75;

  private static final int LAYOUT_PUZZLEACTIVITY = 76;

  private static final int LAYOUT_PUZZLEFRAGMENT = 77;

  private static final int LAYOUT_SELECTSINGLEVIEW = 78;

  private static final int LAYOUT_SELECTSINGLEVIEWITEM = 79;

  private static final int LAYOUT_SLIDENAVIGATEITEM = 80;

  private static final int LAYOUT_SLIDENAVIGATIONBAR = 81;

  private static final int LAYOUT_SPLASHACTIVITY = 82;

  private static final int LAYOUT_TABFILEEXPLORERACTIVITY = 83;

  private static final int LAYOUT_TABFILEEXPLORERLAYOUTPATHITEM = 84;

  private static final int LAYOUT_TABFILEFRAGMENT = 85;

  private static final int LAYOUT_TABFILELAYOUTFILECONTROLLER = 86;

  private static final int LAYOUT_TABFILERECYCLEITEMFILEITEM = 87;

  private static final int LAYOUT_TABINVITEFRAGMENT = 88;

  private static final int LAYOUT_TABMINEFRAGMENT = 89;

  private static final int LAYOUT_TABMINEFRAGMENTNEW = 90;

  private static final int LAYOUT_TABPRINTFRAGMENT = 91;

  private static final int LAYOUT_TRANSLATEACTIVITY = 92;

  private static final int LAYOUT_TRANSLATEFRAGMENT = 93;

  private static final int LAYOUT_VIPDIALOG = 94;

  private static final int LAYOUT_VIPDLGCONTENTVIEW = 95;

  private static final int LAYOUT_VIPDLGPRECISERECOGNIZEVIEW = 96;

  private static final int LAYOUT_VIPSERVICESDIALOG = 97;

  private static final int LAYOUT_VIPTRANSLATEDIALOG = 98;

  private static final int LAYOUT_WELCOMEACTIVITY = 99;

  private static final int LAYOUT_WELCOMEACTIVITYNEW = 100;

  /**
   * 101 is both the highest local id and the layout count. The capacities of
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup are sized from it.
   */
  private static final int LAYOUT_WELCOMEADAPTER = 101;

  /**
   * Turns R.layout ids into the dense local range 1 to 101 that the switch in getDataBinder uses
   * as case labels. The capacity of 101 equals the number of puts below. A lookup of any id not
   * put here yields 0, which getDataBinder reads as "not handled".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(101);

  static {
    // The order of these puts does not matter. A repeated resource id would replace the earlier
    // value in SparseIntArray, so only the last constant put for a layout would count.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.archive_action_item, LAYOUT_ARCHIVEACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.archive_activity, LAYOUT_ARCHIVEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.archive_fragment, LAYOUT_ARCHIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_scan_fragment, LAYOUT_CAMERASCANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.develop_activity, LAYOUT_DEVELOPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy_vip_recall, LAYOUT_DIALOGBUYVIPRECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_func_introduction, LAYOUT_DIALOGHOMEFUNCINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receive_free_vip, LAYOUT_DIALOGRECEIVEFREEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receive_verify_vip, LAYOUT_DIALOGRECEIVEVERIFYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_received_free_vip, LAYOUT_DIALOGRECEIVEDFREEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_convert_all_file_activity, LAYOUT_DOCCONVERTALLFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_convert_all_file_item, LAYOUT_DOCCONVERTALLFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_convert_card_item, LAYOUT_DOCCONVERTCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_convert_human_dlg_view, LAYOUT_DOCCONVERTHUMANDLGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_convert_record_activity, LAYOUT_DOCCONVERTRECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_convert_record_file_item, LAYOUT_DOCCONVERTRECORDFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_convert_record_pic_item, LAYOUT_DOCCONVERTRECORDPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_convert_record_title, LAYOUT_DOCCONVERTRECORDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_convert_result_activity, LAYOUT_DOCCONVERTRESULTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_convert_select_category_item, LAYOUT_DOCCONVERTSELECTCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_convert_select_file_activity, LAYOUT_DOCCONVERTSELECTFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_convert_select_file_item, LAYOUT_DOCCONVERTSELECTFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doc_edit_document_fragment, LAYOUT_DOCEDITDOCUMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_activity, LAYOUT_DOCUMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_capture_item, LAYOUT_DOCUMENTCAPTUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_grid_item, LAYOUT_DOCUMENTGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_puzzle_item, LAYOUT_DOCUMENTPUZZLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.egg_activity, LAYOUT_EGGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.excel_ocr_record_activity, LAYOUT_EXCELOCRRECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.excel_ocr_record_file_item, LAYOUT_EXCELOCRRECORDFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_vip_activity, LAYOUT_FREEVIPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_vip_dialog_invited_successful, LAYOUT_FREEVIPDIALOGINVITEDSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_vip_dialog_rule, LAYOUT_FREEVIPDIALOGRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_vip_layout_present_friend_item, LAYOUT_FREEVIPLAYOUTPRESENTFRIENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_vip_layout_right_item, LAYOUT_FREEVIPLAYOUTRIGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_vip_present_activity, LAYOUT_FREEVIPPRESENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_vip_present_dialog_rule, LAYOUT_FREEVIPPRESENTDIALOGRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_vip_record_layout_friend_list_item, LAYOUT_FREEVIPRECORDLAYOUTFRIENDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_dialog_water_mark, LAYOUT_IMGDIALOGWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_edit_bottom_1, LAYOUT_IMGEDITBOTTOM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_edit_bottom_2, LAYOUT_IMGEDITBOTTOM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_edit_bottom_3, LAYOUT_IMGEDITBOTTOM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_edit_comm_layout, LAYOUT_IMGEDITCOMMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_edit_filter_item, LAYOUT_IMGEDITFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_edit_filter_list_view, LAYOUT_IMGEDITFILTERLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_edit_micro_adjust_view, LAYOUT_IMGEDITMICROADJUSTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_fragment_compound_edit, LAYOUT_IMGFRAGMENTCOMPOUNDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_fragment_edit, LAYOUT_IMGFRAGMENTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_fragment_pager_edit, LAYOUT_IMGFRAGMENTPAGEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_fragment_puzzle, LAYOUT_IMGFRAGMENTPUZZLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_pluzz_item_layout, LAYOUT_IMGPLUZZITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_pluzzle_item_layout, LAYOUT_IMGPLUZZLEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_friend_list_item, LAYOUT_INVITEFRIENDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.large_limit_dlg_content_view, LAYOUT_LARGELIMITDLGCONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_about, LAYOUT_MINEACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_feedback, LAYOUT_MINEACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_setting, LAYOUT_MINEACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ocr_activity_preview, LAYOUT_OCRACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ocr_fragment_preview_pager, LAYOUT_OCRFRAGMENTPREVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ocr_result_activity, LAYOUT_OCRRESULTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ocr_result_fragment, LAYOUT_OCRRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ocr_result_full_screen_fragment, LAYOUT_OCRRESULTFULLSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_activity_preview, LAYOUT_PDFACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_edit_activity, LAYOUT_PDFEDITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_edit_item_layout, LAYOUT_PDFEDITITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_preview_item_layout, LAYOUT_PDFPREVIEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_enter_item_layout, LAYOUT_PRINTENTERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_preview_activity, LAYOUT_PRINTPREVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_select_file_activity, LAYOUT_PRINTSELECTFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_select_file_page, LAYOUT_PRINTSELECTFILEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_select_file_page_item, LAYOUT_PRINTSELECTFILEPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_template_page, LAYOUT_PRINTTEMPLATEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.print_template_page_item, LAYOUT_PRINTTEMPLATEPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_activity, LAYOUT_PROFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.puzzle_activity, LAYOUT_PUZZLEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.puzzle_fragment, LAYOUT_PUZZLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_single_view, LAYOUT_SELECTSINGLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_single_view_item, LAYOUT_SELECTSINGLEVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slide_navigate_item, LAYOUT_SLIDENAVIGATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slide_navigation_bar, LAYOUT_SLIDENAVIGATIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_file_explorer_activity, LAYOUT_TABFILEEXPLORERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_file_explorer_layout_path_item, LAYOUT_TABFILEEXPLORERLAYOUTPATHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_file_fragment, LAYOUT_TABFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_file_layout_file_controller, LAYOUT_TABFILELAYOUTFILECONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_file_recycle_item_file_item, LAYOUT_TABFILERECYCLEITEMFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_invite_fragment, LAYOUT_TABINVITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_mine_fragment, LAYOUT_TABMINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_mine_fragment_new, LAYOUT_TABMINEFRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_print_fragment, LAYOUT_TABPRINTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.translate_activity, LAYOUT_TRANSLATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.translate_fragment, LAYOUT_TRANSLATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_dialog, LAYOUT_VIPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_dlg_content_view, LAYOUT_VIPDLGCONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_dlg_precise_recognize_view, LAYOUT_VIPDLGPRECISERECOGNIZEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_services_dialog, LAYOUT_VIPSERVICESDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_translate_dialog, LAYOUT_VIPTRANSLATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_activity, LAYOUT_WELCOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_activity_new, LAYOUT_WELCOMEACTIVITYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_adapter, LAYOUT_WELCOMEADAPTER);
  }

  /**
   * Lists the other mappers whose layouts and ids this one does not cover. The returned list
   * always holds exactly one mapper, the one from the baseAdapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. layoutId is an R.layout id, and component is
   * handed straight to the binding constructor. Returns null only when layoutId is not one of this
   * module's layouts. Otherwise it returns a binding or throws on a null or mismatched root tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The local id of the layout, or 0 when the layout belongs to no case of this switch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, and every local LAYOUT_ constant is
    // 1 or more, so this test splits "a layout of this module" from "some other layout". If any
    // constant were given the value 0, its layout would never reach the switch and the method
    // would return null for it without any error.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Any known layout needs a tagged root view. A null tag fails here, before the switch,
        // with a plain RuntimeException. A tag that is present but wrong fails later in its case
        // with IllegalArgumentException, so code that catches only IllegalArgumentException will
        // not see this one.
        throw new RuntimeException("view must have a tag");
      }
      // One case per local constant. Each block ends in return or throw, so control never falls
      // through into the next case. A constant with no case here would drop out of the switch and
      // return null even though its layout is known.
      switch(localizedLayoutId) {
        case  LAYOUT_ARCHIVEACTIONITEM: {
          // equals is called on the literal, so a tag that is not a String compares false and goes
          // to the throw below instead of raising ClassCastException. The match is exact: the
          // "layout/" prefix, the layout name and the trailing suffix must all agree with the
          // InnerLayoutIdLookup key for the same layout.
          if ("layout/archive_action_item_0".equals(tag)) {
            return new ArchiveActionItemBindingImpl(component, view);
          }
          // The message includes the received tag through string concatenation, which calls its
          // toString. A tag of another type is shown as that type's text, and a wrong but non-null
          // tag always lands here.
          throw new IllegalArgumentException("The tag for archive_action_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ARCHIVEACTIVITY: {
          if ("layout/archive_activity_0".equals(tag)) {
            return new ArchiveActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for archive_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ARCHIVEFRAGMENT: {
          if ("layout/archive_fragment_0".equals(tag)) {
            return new ArchiveFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for archive_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERASCANFRAGMENT: {
          if ("layout/camera_scan_fragment_0".equals(tag)) {
            return new CameraScanFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_scan_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVELOPACTIVITY: {
          if ("layout/develop_activity_0".equals(tag)) {
            return new DevelopActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for develop_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYVIPRECALL: {
          if ("layout/dialog_buy_vip_recall_0".equals(tag)) {
            return new DialogBuyVipRecallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_vip_recall is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMEFUNCINTRODUCTION: {
          if ("layout/dialog_home_func_introduction_0".equals(tag)) {
            return new DialogHomeFuncIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_func_introduction is invalid. Received: " + tag);
        }
        // dialog_receive_free_vip (8) and dialog_received_free_vip (10) differ by one letter. Each
        // case accepts only its own tag and builds its own binding class.
        case  LAYOUT_DIALOGRECEIVEFREEVIP: {
          if ("layout/dialog_receive_free_vip_0".equals(tag)) {
            return new DialogReceiveSyreLioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_receive_free_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECEIVEVERIFYVIP: {
          if ("layout/dialog_receive_verify_vip_0".equals(tag)) {
            return new DialogReceiveVerifyVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_receive_verify_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECEIVEDFREEVIP: {
          if ("layout/dialog_received_free_vip_0".equals(tag)) {
            return new DialogReceivedSyreLioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_received_free_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCCONVERTALLFILEACTIVITY: {
          if ("layout/doc_convert_all_file_activity_0".equals(tag)) {
            return new TalroTorAllFileActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_convert_all_file_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCCONVERTALLFILEITEM: {
          if ("layout/doc_convert_all_file_item_0".equals(tag)) {
            return new TalroTorAllFileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_convert_all_file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCCONVERTCARDITEM: {
          if ("layout/doc_convert_card_item_0".equals(tag)) {
            return new TalroTorCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_convert_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCCONVERTHUMANDLGVIEW: {
          if ("layout/doc_convert_human_dlg_view_0".equals(tag)) {
            return new TalroTorHumanDlgViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_convert_human_dlg_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCCONVERTRECORDACTIVITY: {
          if ("layout/doc_convert_record_activity_0".equals(tag)) {
            return new TalroTorRecordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_convert_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCCONVERTRECORDFILEITEM: {
          if ("layout/doc_convert_record_file_item_0".equals(tag)) {
            return new TalroTorRecordFileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_convert_record_file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCCONVERTRECORDPICITEM: {
          if ("layout/doc_convert_record_pic_item_0".equals(tag)) {
            return new TalroTorRecordPicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_convert_record_pic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCCONVERTRECORDTITLE: {
          if ("layout/doc_convert_record_title_0".equals(tag)) {
            return new TalroTorRecordTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_convert_record_title is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCCONVERTRESULTACTIVITY: {
          if ("layout/doc_convert_result_activity_0".equals(tag)) {
            return new TalroTorResultActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_convert_result_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCCONVERTSELECTCATEGORYITEM: {
          if ("layout/doc_convert_select_category_item_0".equals(tag)) {
            return new TalroTorSelectCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_convert_select_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCCONVERTSELECTFILEACTIVITY: {
          if ("layout/doc_convert_select_file_activity_0".equals(tag)) {
            return new TalroTorSelectFileActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_convert_select_file_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCCONVERTSELECTFILEITEM: {
          if ("layout/doc_convert_select_file_item_0".equals(tag)) {
            return new TalroTorSelectFileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_convert_select_file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCEDITDOCUMENTFRAGMENT: {
          if ("layout/doc_edit_document_fragment_0".equals(tag)) {
            return new DocEditDocumentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doc_edit_document_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTACTIVITY: {
          if ("layout/document_activity_0".equals(tag)) {
            return new DocumentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for document_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTCAPTUREITEM: {
          if ("layout/document_capture_item_0".equals(tag)) {
            return new DocumentCaptureItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for document_capture_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTGRIDITEM: {
          if ("layout/document_grid_item_0".equals(tag)) {
            return new DocumentGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for document_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTPUZZLEITEM: {
          if ("layout/document_puzzle_item_0".equals(tag)) {
            return new DocumentPuzzleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for document_puzzle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EGGACTIVITY: {
          if ("layout/egg_activity_0".equals(tag)) {
            return new EggActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for egg_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EXCELOCRRECORDACTIVITY: {
          if ("layout/excel_ocr_record_activity_0".equals(tag)) {
            return new ExcelOcrRecordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for excel_ocr_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EXCELOCRRECORDFILEITEM: {
          if ("layout/excel_ocr_record_file_item_0".equals(tag)) {
            return new ExcelOcrRecordFileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for excel_ocr_record_file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEVIPACTIVITY: {
          if ("layout/free_vip_activity_0".equals(tag)) {
            return new SyreLioActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for free_vip_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEVIPDIALOGINVITEDSUCCESSFUL: {
          if ("layout/free_vip_dialog_invited_successful_0".equals(tag)) {
            return new SyreLioDialogInvitedSuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for free_vip_dialog_invited_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEVIPDIALOGRULE: {
          if ("layout/free_vip_dialog_rule_0".equals(tag)) {
            return new SyreLioDialogRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for free_vip_dialog_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEVIPLAYOUTPRESENTFRIENDITEM: {
          if ("layout/free_vip_layout_present_friend_item_0".equals(tag)) {
            return new SyreLioLayoutPresentFriendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for free_vip_layout_present_friend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEVIPLAYOUTRIGHTITEM: {
          if ("layout/free_vip_layout_right_item_0".equals(tag)) {
            return new SyreLioLayoutRightItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for free_vip_layout_right_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEVIPPRESENTACTIVITY: {
          if ("layout/free_vip_present_activity_0".equals(tag)) {
            return new SyreLioPresentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for free_vip_present_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEVIPPRESENTDIALOGRULE: {
          if ("layout/free_vip_present_dialog_rule_0".equals(tag)) {
            return new SyreLioPresentDialogRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for free_vip_present_dialog_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEVIPRECORDLAYOUTFRIENDLISTITEM: {
          if ("layout/free_vip_record_layout_friend_list_item_0".equals(tag)) {
            return new SyreLioRecordLayoutFriendListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for free_vip_record_layout_friend_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGDIALOGWATERMARK: {
          if ("layout/img_dialog_water_mark_0".equals(tag)) {
            return new ImgDialogWaterMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for img_dialog_water_mark is invalid. Received: " + tag);
        }
        // The layout name already ends in a digit, so its tag reads "layout/img_edit_bottom_1_0".
        // The "_1" belongs to the name; the last segment is the suffix every tag here carries. The
        // same holds for the _2 and _3 cases below.
        case  LAYOUT_IMGEDITBOTTOM1: {
          if ("layout/img_edit_bottom_1_0".equals(tag)) {
            return new ImgEditBottom1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for img_edit_bottom_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGEDITBOTTOM2: {
          if ("layout/img_edit_bottom_2_0".equals(tag)) {
            return new ImgEditBottom2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for img_edit_bottom_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGEDITBOTTOM3: {
          if ("layout/img_edit_bottom_3_0".equals(tag)) {
            return new ImgEditBottom3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for img_edit_bottom_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGEDITCOMMLAYOUT: {
          if ("layout/img_edit_comm_layout_0".equals(tag)) {
            return new ImgEditCommLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for img_edit_comm_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGEDITFILTERITEM: {
          if ("layout/img_edit_filter_item_0".equals(tag)) {
            return new ImgEditFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for img_edit_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGEDITFILTERLISTVIEW: {
          if ("layout/img_edit_filter_list_view_0".equals(tag)) {
            return new ImgEditFilterListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for img_edit_filter_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGEDITMICROADJUSTVIEW: {
          if ("layout/img_edit_micro_adjust_view_0".equals(tag)) {
            return new ImgEditMicroAdjustViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for img_edit_micro_adjust_view is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGFRAGMENTCOMPOUNDEDIT: {
          if ("layout/img_fragment_compound_edit_0".equals(tag)) {
            return new ImgFragmentCompoundEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for img_fragment_compound_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGFRAGMENTEDIT: {
          if ("layout/img_fragment_edit_0".equals(tag)) {
            return new ImgFragmentEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for img_fragment_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGFRAGMENTPAGEREDIT: {
          if ("layout/img_fragment_pager_edit_0".equals(tag)) {
            return new ImgFragmentPagerEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for img_fragment_pager_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGFRAGMENTPUZZLE: {
          if ("layout/img_fragment_puzzle_0".equals(tag)) {
            return new ImgFragmentPuzzleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for img_fragment_puzzle is invalid. Received: " + tag);
        }
        // img_pluzz_item_layout (51) and img_pluzzle_item_layout (52) are two separate layouts
        // with separate binding classes. A root tagged for one is rejected by the other's case.
        case  LAYOUT_IMGPLUZZITEMLAYOUT: {
          if ("layout/img_pluzz_item_layout_0".equals(tag)) {
            return new ImgPluzzItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for img_pluzz_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGPLUZZLEITEMLAYOUT: {
          if ("layout/img_pluzzle_item_layout_0".equals(tag)) {
            return new ImgPluzzleItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for img_pluzzle_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INVITEFRIENDLISTITEM: {
          if ("layout/invite_friend_list_item_0".equals(tag)) {
            return new InviteFriendListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invite_friend_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LARGELIMITDLGCONTENTVIEW: {
          if ("layout/large_limit_dlg_content_view_0".equals(tag)) {
            return new LargeLimitDlgContentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for large_limit_dlg_content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYABOUT: {
          if ("layout/mine_activity_about_0".equals(tag)) {
            return new MineActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYFEEDBACK: {
          if ("layout/mine_activity_feedback_0".equals(tag)) {
            return new MineActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYSETTING: {
          if ("layout/mine_activity_setting_0".equals(tag)) {
            return new MineActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRACTIVITYPREVIEW: {
          if ("layout/ocr_activity_preview_0".equals(tag)) {
            return new OcrActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ocr_activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRFRAGMENTPREVIEWPAGER: {
          if ("layout/ocr_fragment_preview_pager_0".equals(tag)) {
            return new OcrFragmentPreviewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ocr_fragment_preview_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRRESULTACTIVITY: {
          if ("layout/ocr_result_activity_0".equals(tag)) {
            return new OcrResultActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ocr_result_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRRESULTFRAGMENT: {
          if ("layout/ocr_result_fragment_0".equals(tag)) {
            return new OcrResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ocr_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRRESULTFULLSCREENFRAGMENT: {
          if ("layout/ocr_result_full_screen_fragment_0".equals(tag)) {
            return new OcrResultFullScreenFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ocr_result_full_screen_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PDFACTIVITYPREVIEW: {
          if ("layout/pdf_activity_preview_0".equals(tag)) {
            return new PdfActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_PDFEDITACTIVITY: {
          if ("layout/pdf_edit_activity_0".equals(tag)) {
            return new PdfEditActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_edit_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PDFEDITITEMLAYOUT: {
          if ("layout/pdf_edit_item_layout_0".equals(tag)) {
            return new PdfEditItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_edit_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PDFPREVIEWITEMLAYOUT: {
          if ("layout/pdf_preview_item_layout_0".equals(tag)) {
            return new PdfPreviewItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdf_preview_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTENTERITEMLAYOUT: {
          if ("layout/print_enter_item_layout_0".equals(tag)) {
            return new PrintEnterItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_enter_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTPREVIEWACTIVITY: {
          if ("layout/print_preview_activity_0".equals(tag)) {
            return new PrintPreviewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_preview_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTSELECTFILEACTIVITY: {
          if ("layout/print_select_file_activity_0".equals(tag)) {
            return new PrintSelectFileActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_select_file_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTSELECTFILEPAGE: {
          if ("layout/print_select_file_page_0".equals(tag)) {
            return new PrintSelectFilePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_select_file_page is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTSELECTFILEPAGEITEM: {
          if ("layout/print_select_file_page_item_0".equals(tag)) {
            return new PrintSelectFilePageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_select_file_page_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTTEMPLATEPAGE: {
          if ("layout/print_template_page_0".equals(tag)) {
            return new PrintTemplatePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_template_page is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTTEMPLATEPAGEITEM: {
          if ("layout/print_template_page_item_0".equals(tag)) {
            return new PrintTemplatePageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for print_template_page_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEACTIVITY: {
          if ("layout/profile_activity_0".equals(tag)) {
            return new ProfileActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PUZZLEACTIVITY: {
          if ("layout/puzzle_activity_0".equals(tag)) {
            return new PuzzleActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for puzzle_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PUZZLEFRAGMENT: {
          if ("layout/puzzle_fragment_0".equals(tag)) {
            return new PuzzleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for puzzle_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTSINGLEVIEW: {
          if ("layout/select_single_view_0".equals(tag)) {
            return new SelectSingleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_single_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTSINGLEVIEWITEM: {
          if ("layout/select_single_view_item_0".equals(tag)) {
            return new SelectSingleViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_single_view_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDENAVIGATEITEM: {
          if ("layout/slide_navigate_item_0".equals(tag)) {
            return new SlideNavigateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slide_navigate_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDENAVIGATIONBAR: {
          if ("layout/slide_navigation_bar_0".equals(tag)) {
            return new SlideNavigationBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slide_navigation_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHACTIVITY: {
          if ("layout/splash_activity_0".equals(tag)) {
            return new SplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TABFILEEXPLORERACTIVITY: {
          if ("layout/tab_file_explorer_activity_0".equals(tag)) {
            return new TabFileExplorerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_file_explorer_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TABFILEEXPLORERLAYOUTPATHITEM: {
          if ("layout/tab_file_explorer_layout_path_item_0".equals(tag)) {
            return new TabFileExplorerLayoutPathItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_file_explorer_layout_path_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TABFILEFRAGMENT: {
          if ("layout/tab_file_fragment_0".equals(tag)) {
            return new TabFileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_file_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TABFILELAYOUTFILECONTROLLER: {
          if ("layout/tab_file_layout_file_controller_0".equals(tag)) {
            return new TabFileLayoutFileControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_file_layout_file_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_TABFILERECYCLEITEMFILEITEM: {
          if ("layout/tab_file_recycle_item_file_item_0".equals(tag)) {
            return new TabFileRecycleItemFileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_file_recycle_item_file_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TABINVITEFRAGMENT: {
          if ("layout/tab_invite_fragment_0".equals(tag)) {
            return new TabInviteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_invite_fragment is invalid. Received: " + tag);
        }
        // tab_mine_fragment (89) and tab_mine_fragment_new (90) are separate layouts. The tag
        // "layout/tab_mine_fragment_new_0" does not match this case, because equals needs the
        // whole string.
        case  LAYOUT_TABMINEFRAGMENT: {
          if ("layout/tab_mine_fragment_0".equals(tag)) {
            return new TabMineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TABMINEFRAGMENTNEW: {
          if ("layout/tab_mine_fragment_new_0".equals(tag)) {
            return new TabMineFragmentNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_mine_fragment_new is invalid. Received: " + tag);
        }
        case  LAYOUT_TABPRINTFRAGMENT: {
          if ("layout/tab_print_fragment_0".equals(tag)) {
            return new TabPrintFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_print_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSLATEACTIVITY: {
          if ("layout/translate_activity_0".equals(tag)) {
            return new TranslateActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for translate_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSLATEFRAGMENT: {
          if ("layout/translate_fragment_0".equals(tag)) {
            return new TranslateFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for translate_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPDIALOG: {
          if ("layout/vip_dialog_0".equals(tag)) {
            return new VipDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPDLGCONTENTVIEW: {
          if ("layout/vip_dlg_content_view_0".equals(tag)) {
            return new VipDlgContentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_dlg_content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPDLGPRECISERECOGNIZEVIEW: {
          if ("layout/vip_dlg_precise_recognize_view_0".equals(tag)) {
            return new VipDlgPreciseRecognizeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_dlg_precise_recognize_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPSERVICESDIALOG: {
          if ("layout/vip_services_dialog_0".equals(tag)) {
            return new VipServicesDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_services_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPTRANSLATEDIALOG: {
          if ("layout/vip_translate_dialog_0".equals(tag)) {
            return new VipTranslateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_translate_dialog is invalid. Received: " + tag);
        }
        // welcome_activity (99) and welcome_activity_new (100) are separate layouts, each with its
        // own tag and binding class.
        case  LAYOUT_WELCOMEACTIVITY: {
          if ("layout/welcome_activity_0".equals(tag)) {
            return new WelcomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for welcome_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WELCOMEACTIVITYNEW: {
          if ("layout/welcome_activity_new_0".equals(tag)) {
            return new WelcomeActivityNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for welcome_activity_new is invalid. Received: " + tag);
        }
        case  LAYOUT_WELCOMEADAPTER: {
          if ("layout/welcome_adapter_0".equals(tag)) {
            return new WelcomeAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for welcome_adapter is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Every id that is in the
    // table either returns a binding or throws inside the switch, so null here means "not a layout
    // of this mapper", not "bad view".
    return null;
  }

  /**
   * The inverse of the tag check in getDataBinder: turns a root view tag back into an R.layout id.
   * Returns 0, never a negative value, when the tag is null or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A view with no tag has no layout here. 0 is the same "none" value that
    // INTERNAL_LAYOUT_ID_LOOKUP gives for a miss.
    if (tag == null) {
      return 0;
    }
    // Yields the R.layout resource id, not the local constant. That is the same kind of id that
    // getDataBinder takes as layoutId. For example, "layout/login_activity_0" gives
    // R.layout.login_activity, which INTERNAL_LAYOUT_ID_LOOKUP then turns into 55.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0, the same as a null tag. The ternary keeps a null from the map from
    // being unboxed, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name through InnerBrLookup. Returns null for an id with no entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. An id outside 0 to 12 therefore comes
    // back as null, not as a placeholder string, and callers must allow for that.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Multi-root form of getDataBinder. It takes the same R.layout id but reads the tag only from
   * the first view of the array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup. Past this point, views[0] is only read
    // when the array holds at least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other views are not checked.
      final Object tag = views[0].getTag();
      // Same rule as the single-view form: a known layout needs a tag on its first view, and a
      // null tag throws here rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout is listed for the multi-view path. A known layout whose first view carries a tag
      // therefore always ends at the null below. A known layout whose first view has no tag still
      // throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Variable id to name table used by convertBrIdToString. Ids run 0 to 12 without gaps, and each
   * id maps to exactly one name.
   */
  public static class InnerBrLookup {
    /**
     * Key 0 is "_all"; keys 1 to 12 are variable names in sorted order. The capacity of 13 equals
     * the entry count. viewModel, viewModule and viewmodel are three separate keys, because the
     * names are case sensitive. They must not be merged, or the ids of the bindings that use them
     * would resolve to the wrong name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cameraVM");
      sKeys.put(2, "checkable");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "days");
      sKeys.put(5, "evHandler");
      sKeys.put(6, "handler");
      sKeys.put(7, "itemVm");
      sKeys.put(8, "showIndex");
      sKeys.put(9, "viewModel");
      sKeys.put(10, "viewModule");
      sKeys.put(11, "viewmodel");
      sKeys.put(12, "vm");
    }
  }

  /**
   * Tag to R.layout id table used by getLayoutId. Its 101 entries match the 101 local constants
   * one for one.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys must equal, character for character, the literals the switch in getDataBinder compares
     * against. A key that differs makes getLayoutId return 0 for that layout's tag, even though
     * getDataBinder would still accept the real tag. With HashMap's default load factor of 0.75, a
     * requested capacity of 101 becomes a table of 128 with a resize threshold of 96. So the map
     * grows once while these 101 entries go in; the number is a sizing hint, not a limit.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(101);

    static {
      // HashMap.put on a repeated tag keeps the last resource id. Each tag here must therefore
      // appear once, paired with the layout whose case checks that same tag.
      sKeys.put("layout/archive_action_item_0", R.layout.archive_action_item);
      sKeys.put("layout/archive_activity_0", R.layout.archive_activity);
      sKeys.put("layout/archive_fragment_0", R.layout.archive_fragment);
      sKeys.put("layout/camera_scan_fragment_0", R.layout.camera_scan_fragment);
      sKeys.put("layout/develop_activity_0", R.layout.develop_activity);
      sKeys.put("layout/dialog_buy_vip_recall_0", R.layout.dialog_buy_vip_recall);
      sKeys.put("layout/dialog_home_func_introduction_0", R.layout.dialog_home_func_introduction);
      sKeys.put("layout/dialog_receive_free_vip_0", R.layout.dialog_receive_free_vip);
      sKeys.put("layout/dialog_receive_verify_vip_0", R.layout.dialog_receive_verify_vip);
      sKeys.put("layout/dialog_received_free_vip_0", R.layout.dialog_received_free_vip);
      sKeys.put("layout/doc_convert_all_file_activity_0", R.layout.doc_convert_all_file_activity);
      sKeys.put("layout/doc_convert_all_file_item_0", R.layout.doc_convert_all_file_item);
      sKeys.put("layout/doc_convert_card_item_0", R.layout.doc_convert_card_item);
      sKeys.put("layout/doc_convert_human_dlg_view_0", R.layout.doc_convert_human_dlg_view);
      sKeys.put("layout/doc_convert_record_activity_0", R.layout.doc_convert_record_activity);
      sKeys.put("layout/doc_convert_record_file_item_0", R.layout.doc_convert_record_file_item);
      sKeys.put("layout/doc_convert_record_pic_item_0", R.layout.doc_convert_record_pic_item);
      sKeys.put("layout/doc_convert_record_title_0", R.layout.doc_convert_record_title);
      sKeys.put("layout/doc_convert_result_activity_0", R.layout.doc_convert_result_activity);
      sKeys.put("layout/doc_convert_select_category_item_0", R.layout.doc_convert_select_category_item);
      sKeys.put("layout/doc_convert_select_file_activity_0", R.layout.doc_convert_select_file_activity);
      sKeys.put("layout/doc_convert_select_file_item_0", R.layout.doc_convert_select_file_item);
      sKeys.put("layout/doc_edit_document_fragment_0", R.layout.doc_edit_document_fragment);
      sKeys.put("layout/document_activity_0", R.layout.document_activity);
      sKeys.put("layout/document_capture_item_0", R.layout.document_capture_item);
      sKeys.put("layout/document_grid_item_0", R.layout.document_grid_item);
      sKeys.put("layout/document_puzzle_item_0", R.layout.document_puzzle_item);
      sKeys.put("layout/egg_activity_0", R.layout.egg_activity);
      sKeys.put("layout/excel_ocr_record_activity_0", R.layout.excel_ocr_record_activity);
      sKeys.put("layout/excel_ocr_record_file_item_0", R.layout.excel_ocr_record_file_item);
      sKeys.put("layout/free_vip_activity_0", R.layout.free_vip_activity);
      sKeys.put("layout/free_vip_dialog_invited_successful_0", R.layout.free_vip_dialog_invited_successful);
      sKeys.put("layout/free_vip_dialog_rule_0", R.layout.free_vip_dialog_rule);
      sKeys.put("layout/free_vip_layout_present_friend_item_0", R.layout.free_vip_layout_present_friend_item);
      sKeys.put("layout/free_vip_layout_right_item_0", R.layout.free_vip_layout_right_item);
      sKeys.put("layout/free_vip_present_activity_0", R.layout.free_vip_present_activity);
      sKeys.put("layout/free_vip_present_dialog_rule_0", R.layout.free_vip_present_dialog_rule);
      sKeys.put("layout/free_vip_record_layout_friend_list_item_0", R.layout.free_vip_record_layout_friend_list_item);
      sKeys.put("layout/img_dialog_water_mark_0", R.layout.img_dialog_water_mark);
      sKeys.put("layout/img_edit_bottom_1_0", R.layout.img_edit_bottom_1);
      sKeys.put("layout/img_edit_bottom_2_0", R.layout.img_edit_bottom_2);
      sKeys.put("layout/img_edit_bottom_3_0", R.layout.img_edit_bottom_3);
      sKeys.put("layout/img_edit_comm_layout_0", R.layout.img_edit_comm_layout);
      sKeys.put("layout/img_edit_filter_item_0", R.layout.img_edit_filter_item);
      sKeys.put("layout/img_edit_filter_list_view_0", R.layout.img_edit_filter_list_view);
      sKeys.put("layout/img_edit_micro_adjust_view_0", R.layout.img_edit_micro_adjust_view);
      sKeys.put("layout/img_fragment_compound_edit_0", R.layout.img_fragment_compound_edit);
      sKeys.put("layout/img_fragment_edit_0", R.layout.img_fragment_edit);
      sKeys.put("layout/img_fragment_pager_edit_0", R.layout.img_fragment_pager_edit);
      sKeys.put("layout/img_fragment_puzzle_0", R.layout.img_fragment_puzzle);
      sKeys.put("layout/img_pluzz_item_layout_0", R.layout.img_pluzz_item_layout);
      sKeys.put("layout/img_pluzzle_item_layout_0", R.layout.img_pluzzle_item_layout);
      sKeys.put("layout/invite_friend_list_item_0", R.layout.invite_friend_list_item);
      sKeys.put("layout/large_limit_dlg_content_view_0", R.layout.large_limit_dlg_content_view);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/mine_activity_about_0", R.layout.mine_activity_about);
      sKeys.put("layout/mine_activity_feedback_0", R.layout.mine_activity_feedback);
      sKeys.put("layout/mine_activity_setting_0", R.layout.mine_activity_setting);
      sKeys.put("layout/ocr_activity_preview_0", R.layout.ocr_activity_preview);
      sKeys.put("layout/ocr_fragment_preview_pager_0", R.layout.ocr_fragment_preview_pager);
      sKeys.put("layout/ocr_result_activity_0", R.layout.ocr_result_activity);
      sKeys.put("layout/ocr_result_fragment_0", R.layout.ocr_result_fragment);
      sKeys.put("layout/ocr_result_full_screen_fragment_0", R.layout.ocr_result_full_screen_fragment);
      sKeys.put("layout/pdf_activity_preview_0", R.layout.pdf_activity_preview);
      sKeys.put("layout/pdf_edit_activity_0", R.layout.pdf_edit_activity);
      sKeys.put("layout/pdf_edit_item_layout_0", R.layout.pdf_edit_item_layout);
      sKeys.put("layout/pdf_preview_item_layout_0", R.layout.pdf_preview_item_layout);
      sKeys.put("layout/print_enter_item_layout_0", R.layout.print_enter_item_layout);
      sKeys.put("layout/print_preview_activity_0", R.layout.print_preview_activity);
      sKeys.put("layout/print_select_file_activity_0", R.layout.print_select_file_activity);
      sKeys.put("layout/print_select_file_page_0", R.layout.print_select_file_page);
      sKeys.put("layout/print_select_file_page_item_0", R.layout.print_select_file_page_item);
      sKeys.put("layout/print_template_page_0", R.layout.print_template_page);
      sKeys.put("layout/print_template_page_item_0", R.layout.print_template_page_item);
      sKeys.put("layout/profile_activity_0", R.layout.profile_activity);
      sKeys.put("layout/puzzle_activity_0", R.layout.puzzle_activity);
      sKeys.put("layout/puzzle_fragment_0", R.layout.puzzle_fragment);
      sKeys.put("layout/select_single_view_0", R.layout.select_single_view);
      sKeys.put("layout/select_single_view_item_0", R.layout.select_single_view_item);
      sKeys.put("layout/slide_navigate_item_0", R.layout.slide_navigate_item);
      sKeys.put("layout/slide_navigation_bar_0", R.layout.slide_navigation_bar);
      sKeys.put("layout/splash_activity_0", R.layout.splash_activity);
      sKeys.put("layout/tab_file_explorer_activity_0", R.layout.tab_file_explorer_activity);
      sKeys.put("layout/tab_file_explorer_layout_path_item_0", R.layout.tab_file_explorer_layout_path_item);
      sKeys.put("layout/tab_file_fragment_0", R.layout.tab_file_fragment);
      sKeys.put("layout/tab_file_layout_file_controller_0", R.layout.tab_file_layout_file_controller);
      sKeys.put("layout/tab_file_recycle_item_file_item_0", R.layout.tab_file_recycle_item_file_item);
      sKeys.put("layout/tab_invite_fragment_0", R.layout.tab_invite_fragment);
      sKeys.put("layout/tab_mine_fragment_0", R.layout.tab_mine_fragment);
      sKeys.put("layout/tab_mine_fragment_new_0", R.layout.tab_mine_fragment_new);
      sKeys.put("layout/tab_print_fragment_0", R.layout.tab_print_fragment);
      sKeys.put("layout/translate_activity_0", R.layout.translate_activity);
      sKeys.put("layout/translate_fragment_0", R.layout.translate_fragment);
      sKeys.put("layout/vip_dialog_0", R.layout.vip_dialog);
      sKeys.put("layout/vip_dlg_content_view_0", R.layout.vip_dlg_content_view);
      sKeys.put("layout/vip_dlg_precise_recognize_view_0", R.layout.vip_dlg_precise_recognize_view);
      sKeys.put("layout/vip_services_dialog_0", R.layout.vip_services_dialog);
      sKeys.put("layout/vip_translate_dialog_0", R.layout.vip_translate_dialog);
      sKeys.put("layout/welcome_activity_0", R.layout.welcome_activity);
      sKeys.put("layout/welcome_activity_new_0", R.layout.welcome_activity_new);
      sKeys.put("layout/welcome_adapter_0", R.layout.welcome_adapter);
    }
  }
}
