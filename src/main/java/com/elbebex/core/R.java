package com.elbebex.core;

public final class R {
  private R() {
  }

  public static final class anim {
    public static final int framework_slide_left_enter = 0x7f0200f0;
    public static final int framework_slide_right_exit = 0x7f0200f1;

    private anim() {
    }
  }

  public static final class string {
    public static final int app_name = 2131820616;

    private string() {
    }
  }
}
