package com.mindorks.placeholderview.$;

public final class R {
  private R() {
  }

  public static final class layout {
    public final static int HeadingView = 2131492935;
    public final static int InfoView = 2131492936;
    private layout() {
    }
  }

  public static final class id {
    public final static int captionTxt = 2131361884;
    public final static int headingTxt = 2131361968;
    public final static int imageView = 2131361980;
    public final static int timeTxt = 2131362173;
    public final static int titleTxt = 2131362176;
    public final static int toggleIcon = 2131362181;
    public final static int toggleView = 2131362182;
    private id() {
    }
  }
}
