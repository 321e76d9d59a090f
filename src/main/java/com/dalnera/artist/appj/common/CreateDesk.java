/*
 * Static helpers that insert generated HTML fragments into the current page's element tree. Five
 * methods place a fragment beside the element with id "mask-layer", as a new child of its parent.
 * Three methods append into the element with id "people_navAllright". No method checks for an
 * earlier copy, so each call adds another fragment.
 */
package com.dalnera.artist.appj.common;

import com.dalnera.xiaobao.gen.HtmlAppjBaseDesk;
import com.dalnera.xiaobao.gen.HtmlAppjBaseDeskDeskExhibition;
import com.dalnera.xiaobao.gen.HtmlAppjBaseDeskDeskImgtxt;
import com.dalnera.xiaobao.gen.HtmlAppjBaseDeskDeskPeople;
import com.dalnera.xiaobao.gen.HtmlAppjBaseDeskDeskSharepl;
import com.dalnera.xiaobao.gen.HtmlAppjSublistPeopleSelectNav;
import com.dalnera.xiaobao.gen.HtmlAppjSublistPeopleSelectNavArea;
import com.dalnera.xiaobao.gen.HtmlAppjSublistPeopleSelectNavKind;
import com.dalnera.xiaobao.ui.Element;

public class CreateDesk {

    public static void createDesk(){
        try{
            // Any exception, such as the lookup finding no "mask-layer" element, is swallowed, so
            // the call quietly changes nothing; every method here behaves this way.
            Element.getById("mask-layer").getParentNode().append(HtmlAppjBaseDesk.generate());
        }catch(Exception e){
        }
    }

    public static void createDeskNewExhibition(){
        try{
            ///添加展讯遮罩层
            Element.getById("mask-layer").getParentNode().append(HtmlAppjBaseDeskDeskExhibition.generate());
        }catch(Exception e){
        }
    }
    public static void createDeskNewPeople(){
        try{
            ///添加动态遮罩层
            Element.getById("mask-layer").getParentNode().append(HtmlAppjBaseDeskDeskPeople.generate());

        }catch(Exception e){
        }
    }
    public static void createDeskNewOpusImgtxt(){
        try{
            ///添加动态遮罩层
            Element.getById("mask-layer").getParentNode().append(HtmlAppjBaseDeskDeskSharepl.generate());

        }catch(Exception e){
        }
    }
    public static void createDeskNewImgtxt(){
        try{
            ///添加艺术家资讯遮罩层
            Element.getById("mask-layer").getParentNode().append(HtmlAppjBaseDeskDeskImgtxt.generate());
        }catch(Exception e){
        }
    }


    public static void createPeople_Nav(){
        try{
            // This appends inside the looked-up element itself, not beside it as the mask-layer
            // methods do.
            Element.getById("people_navAllright").append(HtmlAppjSublistPeopleSelectNav.generate());
        }catch(Exception e){
        }
    }
    public static void createPeople_Nav_area(){
        try{
            Element.getById("people_navAllright").append(HtmlAppjSublistPeopleSelectNavArea.generate());
        }catch(Exception e){
        }
    }
    public static void createPeople_Nav_kind(){
        try{
            Element.getById("people_navAllright").append(HtmlAppjSublistPeopleSelectNavKind.generate());
        }catch(Exception e){
        }
    }

}
