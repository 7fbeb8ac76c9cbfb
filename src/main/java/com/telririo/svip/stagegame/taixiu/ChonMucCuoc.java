/*
 * Bet-amount picker panel for the stage passed in. It edits shared betting state held on
 * TaiXiuStage (chon, tiendat, strTiendat) and mirrors the amount into lblDatTai when chon is 1 or
 * into lblDatXiu when chon is 2. Two input modes share one spot, and the toggle buttons swap which
 * one is visible: quick chips that add fixed amounts to tiendat, and a digit keypad that builds
 * strTiendat and reparses it into tiendat. Both modes keep tiendat below 100,000,000. Confirming
 * sends chon and tiendat through SendData.onCuocTaiXiu and then calls onHide, which clears that
 * state; cancelling only clears it.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.component.Group;
import com.telririo.svip.controller.ResourceManager;

public class ChonMucCuoc extends Group {
    /**
     * Owner of the shared bet state; every handler here reads and writes its fields directly, so
     * the stage's labels and amount stay in step with this panel.
     */
    private TaiXiuStage taiXiuStage;

    /**
     * btnSokhac and btnChonNhanh occupy the same position and exactly one of them is visible at a
     * time, each offering the mode that is currently hidden.
     */
    MyButton btnSokhac;
    MyButton btnChonNhanh;
    MyButton btnDongY;
    MyButton btnHuy;

    /**
     * Quick-chip container, visible at start; each chip adds its value to tiendat through
     * datCuocNhanh.
     */
    Group chonnhanh;
    MyButton btn1k;
    MyButton btn5k;
    MyButton btn10k;
    MyButton btn50k;
    MyButton btn100k;
    MyButton btn500k;
    MyButton btn1M;
    MyButton btn10M;

    /**
     * Keypad container, hidden at start; digit keys append through datCuocSoKhac and btnDel
     * removes the last character.
     */
    Group sokhac;
    MyButton btn1;
    MyButton btn2;
    MyButton btn3;
    MyButton btn4;
    MyButton btn5;
    MyButton btn6;
    MyButton btn7;
    MyButton btn8;
    MyButton btn9;
    MyButton btn0;
    MyButton btn00;
    MyButton btnDel;

    /**
     * Builds every actor once; positions are chained off btnHuy and the first chip or key, so
     * sizes must be set before the setPosition calls that read them.
     */
    public ChonMucCuoc(TaiXiuStage taiXiuStage) {
        this.taiXiuStage = taiXiuStage;
        btnSokhac = new MyButton("SỐ KHÁC", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.WHITE) {
            @Override
            public void precessClicked() {
                // Switching to keypad mode discards any amount already chosen, so a chip total
                // never mixes with typed digits; the chosen side's label is emptied to show a
                // blank entry while the other side shows 0.
                chonnhanh.setVisible(false);
                sokhac.setVisible(true);
                btnChonNhanh.setVisible(true);
                btnSokhac.setVisible(false);
                // With chon other than 1 or 2, only visibility changes and tiendat keeps its
                // value.
                if (taiXiuStage.chon == 1) {
                    taiXiuStage.lblDatTai.setText("");
                    taiXiuStage.lblDatXiu.setText("0");
                    taiXiuStage.tiendat = 0;
                    taiXiuStage.strTiendat = "";
                } else if (taiXiuStage.chon == 2) {
                    taiXiuStage.lblDatTai.setText("0");
                    taiXiuStage.lblDatXiu.setText("");
                    taiXiuStage.tiendat = 0;
                    taiXiuStage.strTiendat = "";
                }
            }
        };
        // Widened by 30; btnChonNhanh and btnHuy copy this width, so the toggle swap does not
        // shift the row.
        btnSokhac.setSize(btnSokhac.getWidth() + 30, btnSokhac.getHeight());
        btnSokhac.setVisible(true);

        btnChonNhanh = new MyButton("CHỌN NHANH", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.WHITE) {
            @Override
            public void precessClicked() {
                // Mirror of the keypad toggle: returns to chips and resets the amount in the same
                // way.
                chonnhanh.setVisible(true);
                sokhac.setVisible(false);
                btnChonNhanh.setVisible(false);
                btnSokhac.setVisible(true);
                if (taiXiuStage.chon == 1) {
                    taiXiuStage.lblDatTai.setText("");
                    taiXiuStage.lblDatXiu.setText("0");
                    taiXiuStage.tiendat = 0;
                    taiXiuStage.strTiendat = "";
                } else if (taiXiuStage.chon == 2) {
                    taiXiuStage.lblDatTai.setText("0");
                    taiXiuStage.lblDatXiu.setText("");
                    taiXiuStage.tiendat = 0;
                    taiXiuStage.strTiendat = "";
                }
            }
        };
        btnChonNhanh.setFontScale(0.8f);
        btnChonNhanh.setVisible(false);
        btnChonNhanh.setWidth(btnSokhac.getWidth());

        btnDongY = new MyButton("ĐỒNG Ý", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.WHITE) {
            @Override
            public void precessClicked() {
                // A zero amount is never sent; a dialog message is shown instead and the panel
                // stays open with its state intact.
                if (taiXiuStage.tiendat != 0) {
                    // Must run before onHide, which zeroes tiendat and resets chon to 0; chon is
                    // narrowed to a byte, which holds for the values 1 and 2 that this class
                    // checks.
                    SendData.onCuocTaiXiu((byte) taiXiuStage.chon, taiXiuStage.tiendat, (byte) 2);

                    ChonMucCuoc.this.onHide();
                } else {
                    taiXiuStage.screen.dialogThongBao.onShow("Vui lòng chọn mức cược > 0");
                }
            }
        };
        btnDongY.setFontScale(0.8f);

        btnHuy = new MyButton("HỦY", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.WHITE) {
            @Override
            public void precessClicked() {
                // Cancel sends nothing; it only clears the shared state through onHide.
                ChonMucCuoc.this.onHide();
            }
        };
        btnHuy.setSize(btnSokhac.getWidth(), btnSokhac.getHeight());

        // The action row is laid out right to left from x = 380, the width given to chonnhanh,
        // with 10-pixel gaps: btnHuy flush right, then btnDongY, then the mode toggle.
        btnHuy.setPosition(380 - btnHuy.getWidth(), 0);
        btnDongY.setPosition(btnHuy.getX() - btnDongY.getWidth() - 10, btnHuy.getY());
        btnSokhac.setPosition(btnDongY.getX() - btnSokhac.getWidth() - 10, btnHuy.getY());
        btnChonNhanh.setPosition(btnSokhac.getX(), btnSokhac.getY());

        addActor(btnSokhac);
        addActor(btnChonNhanh);
        addActor(btnDongY);
        addActor(btnHuy);

        chonnhanh = new Group();
        chonnhanh.setSize(380, 80);
        // Chips sit 10 pixels above the top of the action row.
        chonnhanh.setPosition(0, btnDongY.getY(Align.top) + 10);
        addActor(chonnhanh);
        {
            btn1k = new MyButton("1K", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.WHITE) {
                @Override
                public void precessClicked() {
                    datCuocNhanh(1000l);
                }
            };
            // btn1k is shrunk by 20 and most chips copy its width; btn100k and btn1M keep the
            // width MyButton gave them, so the third column can differ.
            btn1k.setSize(btn1k.getWidth() - 20, btn1k.getHeight());
            chonnhanh.addActor(btn1k);

            btn5k = new MyButton("5K", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.WHITE) {
                @Override
                public void precessClicked() {
                    datCuocNhanh(5000l);
                }
            };
            btn5k.setWidth(btn1k.getWidth());
            chonnhanh.addActor(btn5k);

            btn10k = new MyButton("10K", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.WHITE) {
                @Override
                public void precessClicked() {
                    datCuocNhanh(10000l);
                }
            };
            btn10k.setWidth(btn1k.getWidth());
            chonnhanh.addActor(btn10k);

            btn50k = new MyButton("50K", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.WHITE) {
                @Override
                public void precessClicked() {
                    datCuocNhanh(50000l);
                }
            };
            btn50k.setWidth(btn1k.getWidth());
            chonnhanh.addActor(btn50k);

            btn100k = new MyButton("100K", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.WHITE) {
                @Override
                public void precessClicked() {
                    datCuocNhanh(100000l);
                }
            };
            chonnhanh.addActor(btn100k);

            btn500k = new MyButton("500K", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.WHITE) {
                @Override
                public void precessClicked() {
                    datCuocNhanh(500000l);
                }
            };
            btn500k.setWidth(btn1k.getWidth());
            chonnhanh.addActor(btn500k);

            btn1M = new MyButton("1M", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.WHITE) {
                @Override
                public void precessClicked() {
                    datCuocNhanh(1000000l);
                }
            };
            chonnhanh.addActor(btn1M);

            btn10M = new MyButton("10M", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.WHITE) {
                @Override
                public void precessClicked() {
                    datCuocNhanh(10000000l);
                }
            };
            btn10M.setWidth(btn1k.getWidth());
            chonnhanh.addActor(btn10M);
            {
                // Two rows of four: the bottom row is 10K, 50K, 1M, 10M at y = 2, and the top row
                // is 1K, 5K, 100K, 500K at one chip height plus 8. Each column starts at the right
                // edge of the top-row chip before it plus 8, so btn10k is placed first because
                // btn1k's y depends on it.
                btn10k.setPosition(10, 2);
                btn1k.setPosition(btn10k.getX(), btn10k.getHeight() + 8);
                btn5k.setPosition(btn1k.getX(Align.right) + 8, btn1k.getY());
                btn50k.setPosition(btn5k.getX(), btn10k.getY());
                btn100k.setPosition(btn5k.getX(Align.right) + 8, btn1k.getY());
                btn500k.setPosition(btn100k.getX(Align.right) + 8, btn100k.getY());
                btn1M.setPosition(btn100k.getX(), btn10k.getY());
                btn10M.setPosition(btn500k.getX(), btn1M.getY());
            }
        }
        sokhac = new Group();
        sokhac.setVisible(false);
        sokhac.setSize(520, 120);
        // The keypad is shifted 20 right and 5 below the chip area and is larger (520 by 120), so
        // it covers the same spot when the modes swap.
        sokhac.setPosition(20, chonnhanh.getY() - 5);
        addActor(sokhac);
        {
            btn1 = new MyButton("1", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.WHITE) {
                @Override
                public void precessClicked() {
                    datCuocSoKhac("1");
                }
            };
            sokhac.addActor(btn1);

            btn2 = new MyButton("2", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.WHITE) {
                @Override
                public void precessClicked() {
                    datCuocSoKhac("2");
                }
            };
            sokhac.addActor(btn2);

            btn3 = new MyButton("3", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.WHITE) {
                @Override
                public void precessClicked() {
                    datCuocSoKhac("3");
                }
            };
            sokhac.addActor(btn3);

            btn4 = new MyButton("4", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.WHITE) {
                @Override
                public void precessClicked() {
                    datCuocSoKhac("4");
                }
            };
            sokhac.addActor(btn4);

            btn5 = new MyButton("5", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.WHITE) {
                @Override
                public void precessClicked() {
                    datCuocSoKhac("5");
                }
            };
            sokhac.addActor(btn5);

            btn6 = new MyButton("6", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.WHITE) {
                @Override
                public void precessClicked() {
                    datCuocSoKhac("6");
                }
            };
            sokhac.addActor(btn6);

            btn7 = new MyButton("7", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.WHITE) {
                @Override
                public void precessClicked() {
                    datCuocSoKhac("7");
                }
            };
            sokhac.addActor(btn7);

            btn8 = new MyButton("8", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.WHITE) {
                @Override
                public void precessClicked() {
                    datCuocSoKhac("8");
                }
            };
            sokhac.addActor(btn8);

            btn9 = new MyButton("9", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.WHITE) {
                @Override
                public void precessClicked() {
                    datCuocSoKhac("9");
                }
            };
            sokhac.addActor(btn9);

            btn0 = new MyButton("0", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.WHITE) {
                @Override
                public void precessClicked() {
                    datCuocSoKhac("0");
                }
            };
            sokhac.addActor(btn0);

            btn00 = new MyButton("00", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.WHITE) {
                @Override
                public void precessClicked() {
                    datCuocSoKhac("00");
                }
            };
            sokhac.addActor(btn00);

            // Backspace for keypad entry. An empty string maps to 0, and a zero amount shows as an
            // empty label, whereas the digit keys format 0 as money.
            btnDel = new MyButton("<-", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.WHITE) {
                @Override
                public void precessClicked() {
                    try {
                        if (taiXiuStage.strTiendat.length() > 0) {
                            // For example "1205" becomes "120", and tiendat becomes 120 after the
                            // parse below.
                            taiXiuStage.strTiendat = taiXiuStage.strTiendat.substring(0, taiXiuStage.strTiendat.length() - 1);
                        } else {
                            taiXiuStage.strTiendat = "";
                        }
                        if (taiXiuStage.strTiendat.equals("")) {
                            taiXiuStage.tiendat = 0;
                        } else {
                            taiXiuStage.tiendat = Long.parseLong(taiXiuStage.strTiendat);
                        }

                        if (taiXiuStage.chon == 1) {
                            if (taiXiuStage.tiendat != 0) {
                                taiXiuStage.lblDatTai.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));
                            } else {
                                taiXiuStage.lblDatTai.setText("");
                            }
                        } else if (taiXiuStage.chon == 2) {
                            if (taiXiuStage.tiendat != 0) {
                                taiXiuStage.lblDatXiu.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));
                            } else {
                                taiXiuStage.lblDatXiu.setText("");
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                }
            };
            sokhac.addActor(btnDel);
            {
                // btn1 is shrunk by 10 in each dimension and every other key copies its size, so
                // the grid spacing below comes from btn1 alone.
                btn1.setSize(btn1.getWidth()-10,btn1.getHeight()-10);
                btn2.setSize(btn1.getWidth(), btn1.getHeight());
                btn3.setSize(btn1.getWidth(), btn1.getHeight());
                btn4.setSize(btn1.getWidth(), btn1.getHeight());
                btn5.setSize(btn1.getWidth(), btn1.getHeight());
                btn6.setSize(btn1.getWidth(), btn1.getHeight());
                btn7.setSize(btn1.getWidth(), btn1.getHeight());
                btn8.setSize(btn1.getWidth(), btn1.getHeight());
                btn9.setSize(btn1.getWidth(), btn1.getHeight());
                btn0.setSize(btn1.getWidth(), btn1.getHeight());
                btn00.setSize(btn1.getWidth(), btn1.getHeight());
                btnDel.setSize(btn1.getWidth(), btn1.getHeight());

                // The bottom row holds 1 to 6 from x = 30 with 3-pixel gaps; the top row holds 7,
                // 8, 9, 0, 00 and delete, 2 pixels above it.
                btn1.setPosition(30, 3);
                btn2.setPosition(btn1.getX(Align.right) + 3, btn1.getY());
                btn3.setPosition(btn2.getX(Align.right) + 3, btn2.getY());
                btn4.setPosition(btn3.getX(Align.right) + 3, btn3.getY());
                btn5.setPosition(btn4.getX(Align.right) + 3, btn4.getY());
                btn6.setPosition(btn5.getX(Align.right) + 3, btn5.getY());

                btn7.setPosition(30, btn6.getY() + btn6.getHeight() + 2);
                btn8.setPosition(btn7.getX(Align.right) + 3, btn7.getY());
                btn9.setPosition(btn8.getX(Align.right) + 3, btn8.getY());
                btn0.setPosition(btn9.getX(Align.right) + 3, btn9.getY());
                btn00.setPosition(btn0.getX(Align.right) + 3, btn0.getY());
                btnDel.setPosition(btn00.getX(Align.right) + 3, btn00.getY());
            }
        }
        // The panel's own size comes from the chip area, 380 by 80, not from the action row or the
        // wider keypad.
        setSize(chonnhanh.getWidth(), chonnhanh.getHeight());
    }

    /**
     * Appends a keypad string to strTiendat and reparses it into tiendat. Both length checks must
     * pass, so entry is capped at 8 characters and tiendat stays at most 99,999,999. With
     * "1234567", the key "0" is accepted (8 characters) but "00" is rejected whole (9). Leading
     * zeros stay in the string but vanish in the parse, so "0" then "5" gives "05" and tiendat 5.
     */
    private void datCuocSoKhac(String number) {
        try {
            if ((taiXiuStage.strTiendat.length() < 9) && (taiXiuStage.strTiendat + number).length() < 9) {
                taiXiuStage.strTiendat = taiXiuStage.strTiendat + number;
                if (taiXiuStage.strTiendat.equals("")) {
                    taiXiuStage.tiendat = 0;
                } else {
                    taiXiuStage.tiendat = Long.parseLong(taiXiuStage.strTiendat);
                }
                // Only the chosen side's label is updated; with chon 0 the amount still changes
                // but nothing is shown.
                if (taiXiuStage.chon == 1) {
                    taiXiuStage.lblDatTai.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));
                } else if (taiXiuStage.chon == 2) {
                    taiXiuStage.lblDatXiu.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a chip value to tiendat unless the sum would reach 100,000,000; in that case the click
     * is ignored rather than clamped. For example, 95,000,000 plus 10M is dropped, while plus 1M
     * gives 96,000,000. strTiendat is not touched here; the mode toggles reset both values when
     * chon is 1 or 2.
     */
    private void datCuocNhanh(Long money) {
        if (taiXiuStage.tiendat + money < 100000000l) {
            taiXiuStage.tiendat = taiXiuStage.tiendat + money;

            if (taiXiuStage.chon == 1) {
                taiXiuStage.lblDatTai.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));
            } else if (taiXiuStage.chon == 2) {
                taiXiuStage.lblDatXiu.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));
            }
        }
    }

    /**
     * Hides the panel and returns the shared state to idle values: no side chosen, both labels at
     * 0, an empty entry. chon must be set to 1 or 2 again before any amount is shown.
     */
    public void onHide() {
        setVisible(false);
        taiXiuStage.chon = 0;
        taiXiuStage.lblDatTai.setText("0");
        taiXiuStage.lblDatXiu.setText("0");
        taiXiuStage.tiendat = 0;
        taiXiuStage.strTiendat = "";
    }
}
