package com.garveren.spzpart;

public final class R {
    public static final class anim {
        public static final int in_left_right=0x7f040000;
        public static final int in_right_left=0x7f040001;
        public static final int out_left_right=0x7f040002;
        public static final int out_right_left=0x7f040003;
    }
    public static final class attr {
        public static final int adBannerAnimationType=0x7f010002;
        public static final int adSize=0x7f010001;
        public static final int adSpaceId=0x7f010000;
    }
    public static final class color {
        public static final int background=0x7f050001;
        public static final int title_color=0x7f050002;
        public static final int transparent=0x7f050000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int detailtext_red=0x7f060005;
        public static final int footer_height=0x7f060003;
        public static final int footer_padding=0x7f060004;
        public static final int header_height=0x7f060002;
    }
    public static final class drawable {
        public static final int arrow_down=0x7f020000;
        public static final int arrow_up=0x7f020001;
        public static final int back=0x7f020002;
        public static final int catalog_shape_pressbefore=0x7f020003;
        public static final int catalog_shape_pressed=0x7f020004;
        public static final int circle=0x7f020005;
        public static final int delete=0x7f020006;
        public static final int fail160_120=0x7f020007;
        public static final int fail300_300=0x7f020008;
        public static final int fail720_360=0x7f020009;
        public static final int fillet=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int icon=0x7f02000c;
        public static final int img160_120=0x7f02000d;
        public static final int img300_300=0x7f02000e;
        public static final int img720_360=0x7f02000f;
        public static final int itemselector=0x7f020010;
        public static final int menu=0x7f020011;
        public static final int plus=0x7f020012;
        public static final int radio=0x7f020013;
        public static final int radio_sel=0x7f020014;
        public static final int right=0x7f020015;
        public static final int search=0x7f020016;
        public static final int search2x=0x7f020017;
        public static final int search2x_1=0x7f020018;
        public static final int soso=0x7f020019;
        public static final int startimg=0x7f02001a;
        public static final int text=0x7f02001b;
        public static final int yuanjiaoblack=0x7f02001c;
        public static final int yuanjiaowhite=0x7f02001d;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0066;
        public static final int adContainer=0x7f0a0004;
        public static final int assistContainer=0x7f0a0045;
        public static final int btBack=0x7f0a0017;
        public static final int catalogContainer=0x7f0a001c;
        public static final int catalog_gridView=0x7f0a001d;
        public static final int catalog_itemName=0x7f0a001e;
        public static final int catalog_line=0x7f0a0019;
        public static final int circle=0x7f0a0039;
        public static final int content_layout=0x7f0a005a;
        public static final int content_list=0x7f0a0058;
        public static final int detai_titleLayout=0x7f0a001f;
        public static final int detai_tvShop=0x7f0a0029;
        public static final int detai_tvWeChat=0x7f0a0026;
        public static final int detail_A=0x7f0a0025;
        public static final int detail_B=0x7f0a0027;
        public static final int detail_btBack=0x7f0a0020;
        public static final int detail_fodderMain_layout=0x7f0a002a;
        public static final int detail_functionLayout=0x7f0a0024;
        public static final int detail_image=0x7f0a002c;
        public static final int detail_image_descA=0x7f0a002d;
        public static final int detail_image_descB=0x7f0a002e;
        public static final int detail_image_descC=0x7f0a002f;
        public static final int detail_ivImage=0x7f0a0023;
        public static final int detail_line=0x7f0a0022;
        public static final int detail_step_layout=0x7f0a002b;
        public static final int detail_tvTitle=0x7f0a0021;
        public static final int dishButton=0x7f0a0031;
        public static final int dishName=0x7f0a0030;
        public static final int footer_arrow=0x7f0a0050;
        public static final int footer_hint_text=0x7f0a004f;
        public static final int footer_layout=0x7f0a005b;
        public static final int footer_progressbar=0x7f0a004e;
        public static final int header_arrow=0x7f0a0056;
        public static final int header_content=0x7f0a0051;
        public static final int header_hint_text=0x7f0a0053;
        public static final int header_hint_time=0x7f0a0054;
        public static final int header_layout=0x7f0a0059;
        public static final int header_progressbar=0x7f0a0055;
        public static final int header_text_layout=0x7f0a0052;
        public static final int imageView1=0x7f0a004b;
        public static final int ingredientsName=0x7f0a003a;
        public static final int list_item_text=0x7f0a0057;
        public static final int list_view=0x7f0a0000;
        public static final int list_view_btn=0x7f0a0001;
        public static final int listitem_image=0x7f0a005c;
        public static final int listitem_text1=0x7f0a005e;
        public static final int listitem_text2=0x7f0a005f;
        public static final int listitem_text3=0x7f0a0060;
        public static final int listitem_textLayout=0x7f0a005d;
        public static final int mainContainer=0x7f0a0044;
        public static final int main_button_showAllCatalog=0x7f0a0015;
        public static final int main_ingredients=0x7f0a000d;
        public static final int main_line=0x7f0a000a;
        public static final int main_searchLayout=0x7f0a000b;
        public static final int main_searchText=0x7f0a000c;
        public static final int main_titleLayout=0x7f0a0006;
        public static final int main_titleText=0x7f0a0008;
        public static final int main_toCatalog=0x7f0a0009;
        public static final int main_toShopList=0x7f0a0007;
        public static final int progressBar1=0x7f0a0035;
        public static final int recBot_A=0x7f0a0012;
        public static final int recBot_B=0x7f0a0013;
        public static final int recBot_C=0x7f0a0014;
        public static final int rec_daily=0x7f0a000f;
        public static final int rec_hot=0x7f0a0010;
        public static final int recmid_pointA=0x7f0a003e;
        public static final int recmid_pointB=0x7f0a003d;
        public static final int recmid_pointC=0x7f0a003f;
        public static final int recmid_pointLayout=0x7f0a003c;
        public static final int recmid_viewpager=0x7f0a003b;
        public static final int recommendBot=0x7f0a0011;
        public static final int recommendMid=0x7f0a000e;
        public static final int recommend_bottom_iv=0x7f0a0036;
        public static final int recommend_content_iv=0x7f0a0038;
        public static final int recommend_hintA=0x7f0a0041;
        public static final int recommend_hintB=0x7f0a0043;
        public static final int recommend_imageA=0x7f0a0040;
        public static final int recommend_imageB=0x7f0a0042;
        public static final int recommend_title_tv=0x7f0a0037;
        public static final int scroll=0x7f0a0005;
        public static final int scroll_view=0x7f0a0003;
        public static final int scroll_view_btn=0x7f0a0002;
        public static final int searchLayout=0x7f0a001a;
        public static final int searchTextView=0x7f0a001b;
        public static final int shop_bt_back=0x7f0a0047;
        public static final int shop_bt_delete=0x7f0a0048;
        public static final int shop_item_layout=0x7f0a004a;
        public static final int shop_name=0x7f0a0033;
        public static final int shop_title_layout=0x7f0a0046;
        public static final int shop_value=0x7f0a0034;
        public static final int shoplistLayout=0x7f0a0028;
        public static final int shoplist_line=0x7f0a0049;
        public static final int step_iv=0x7f0a004c;
        public static final int step_tv=0x7f0a004d;
        public static final int textLayout=0x7f0a0032;
        public static final int titleLayout=0x7f0a0016;
        public static final int titleText=0x7f0a0018;
        public static final int weeklist_btBack=0x7f0a0062;
        public static final int weeklist_listView=0x7f0a0065;
        public static final int weeklist_title=0x7f0a0063;
        public static final int weeklist_titleLayout=0x7f0a0061;
        public static final int weekly_line=0x7f0a0064;
    }
    public static final class layout {
        public static final int act_list_view=0x7f030000;
        public static final int act_main=0x7f030001;
        public static final int act_scroll_view=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int btwechat=0x7f030004;
        public static final int catalog_activity=0x7f030005;
        public static final int catalogitem=0x7f030006;
        public static final int detail=0x7f030007;
        public static final int detailimage=0x7f030008;
        public static final int dish=0x7f030009;
        public static final int fodderitem=0x7f03000a;
        public static final int progressdialog=0x7f03000b;
        public static final int recommendbot=0x7f03000c;
        public static final int recommendingredients=0x7f03000d;
        public static final int recommendmid=0x7f03000e;
        public static final int recommendmiditem=0x7f03000f;
        public static final int shopitem=0x7f030010;
        public static final int shoppinglist=0x7f030011;
        public static final int startlayout=0x7f030012;
        public static final int stepitem=0x7f030013;
        public static final int vw_footer=0x7f030014;
        public static final int vw_header=0x7f030015;
        public static final int vw_list_item=0x7f030016;
        public static final int vw_scroll_view_content=0x7f030017;
        public static final int vw_xscrollview_layout=0x7f030018;
        public static final int weeklyitem=0x7f030019;
        public static final int weeklylist=0x7f03001a;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f070002;
        public static final int allcatalog=0x7f070004;
        public static final int app_name=0x7f070000;
        public static final int btn_list_view=0x7f07000f;
        public static final int btn_scroll_view=0x7f07000e;
        public static final int dailyrecommend=0x7f070005;
        public static final int fodderAssist=0x7f070009;
        public static final int fodderMain=0x7f070008;
        public static final int footer_hint_load_normal=0x7f070014;
        public static final int footer_hint_load_ready=0x7f070015;
        public static final int header_hint_refresh_loading=0x7f070012;
        public static final int header_hint_refresh_normal=0x7f070010;
        public static final int header_hint_refresh_ready=0x7f070011;
        public static final int header_hint_refresh_time=0x7f070013;
        public static final int hello_world=0x7f070001;
        public static final int konnsyuusaixin=0x7f07000c;
        public static final int materials=0x7f07000b;
        public static final int popularrecipes=0x7f070006;
        public static final int searchhint=0x7f070003;
        public static final int shoppinglist=0x7f070007;
        public static final int steps=0x7f07000d;
        public static final int time=0x7f07000a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int ProgressDialog=0x7f080002;
    }
    public static final class styleable {
        public static final int[] cn_smartmad_ads_android_SMAdBannerView={ 0x7f010000, 0x7f010001, 0x7f010002 };
        public static final int cn_smartmad_ads_android_SMAdBannerView_adBannerAnimationType=2;
        public static final int cn_smartmad_ads_android_SMAdBannerView_adSize=1;
        public static final int cn_smartmad_ads_android_SMAdBannerView_adSpaceId=0;
    }
}
