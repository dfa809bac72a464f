package tv.solrozo.modules.unity;

public final class R {
  public static final class drawable {
    public static int unity_logo=0x7f0707d5;

    public static int unity_lucky_bag_rule_bg=0x7f0707d6;

    private drawable() {
    }
  }

  public static final class id {
    public static int background_image_view=0x7f08017d;

    public static int close_image_view=0x7f0802c3;

    public static int date_text_view=0x7f08034a;

    public static int divider_view=0x7f080394;

    public static int fragment_container=0x7f08047c;

    public static int level_container=0x7f0808fb;

    public static int lucky_bag_level_container=0x7f080941;

    public static int lucky_bag_rule_image_view=0x7f080942;

    public static int price_text_view=0x7f080a9a;

    public static int qr_code_image_view=0x7f080b3c;

    public static int record_container=0x7f080c80;

    public static int record_recycler_view=0x7f080c81;

    public static int text_view1=0x7f080f8f;

    public static int text_view2=0x7f080f90;

    public static int text_view3=0x7f080f91;

    public static int tip_text_view=0x7f080fa4;

    public static int title_text_view=0x7f080fb8;

    public static int user_icon_image_view=0x7f0810e0;

    public static int user_name_text_view=0x7f0810ee;

    public static int view1=0x7f08111d;

    public static int view2=0x7f08111e;

    private id() {
    }
  }

  public static final class layout {
    public static int unity_activity_screen=0x7f0b0417;

    public static int unity_lucky_bag_record_item=0x7f0b0418;

    public static int unity_lucky_bag_record_pupup_view=0x7f0b0419;

    public static int unity_lucky_bag_rule_fragment=0x7f0b041a;

    public static int unity_lucky_bag_rule_item=0x7f0b041b;

    public static int unity_share_view=0x7f0b041c;

    private layout() {
    }
  }
}
