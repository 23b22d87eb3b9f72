/*
 * Represents one row of an odds table as a multi-type list item, where the item type given at
 * construction tells a BaseRecyclerViewAdapterHelper adapter which layout to use. A parent bean
 * receives a list of rows through addDataList. dataListToOddsDataList then turns each row into its
 * own child bean, whose type depends on the table index and on linkSupplyType. The children carry
 * their row in data and are given no company.
 */
package com.selvidex.cx001score.score.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class OddsCompanyInfoModelAdapterBean implements MultiItemEntity {

    /**
     * These are the values getItemType can return. dataListToOddsDataList produces only codes 2 to
     * 7: linkSupplyType 1 gives codes 2 to 4 and linkSupplyType 2 gives codes 5 to 7.
     */
    public static final int ODDS_TABLE_COMANY_NAME_CODE = 1;
    public static final int ODDS_TABLE_OU_PEI_CODE = 2;
    public static final int ODDS_TABLE_AS_PEI_CODE = 3;
    public static final int ODDS_TABLE_BS_PEIS_CODE = 4;
    public static final int ODDS_TABLE_BB_OU_PEIS_CODE = 5;
    public static final int ODDS_TABLE_BB_AS_PEIS_CODE = 6;
    public static final int ODDS_TABLE_BB_BS_PEIS_CODE = 7;

    private int itemType ;

    private Odds.Company company ;

    private List<String> data ;


    public OddsCompanyInfoModelAdapterBean (int itemType)
    {
        this.itemType = itemType ;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Odds.Company getCompany() {
        return company;
    }

    public void setCompany(Odds.Company company) {
        this.company = company;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to it show up in
     * dataListToOddsDataList.
     */
    public void addDataList(List<List<String>> modelBSAdapterListList) {
        this.dataList = modelBSAdapterListList ;

    }

    List<List<String>> dataList ;


    /**
     * Builds one child per row, and each child shares its row list instead of copying it. A null
     * dataList, an index outside 0 to 2, or a linkSupplyType other than 1 or 2 gives an empty
     * list. Example: three rows with index 1 and linkSupplyType 2 give three children of type 6,
     * ODDS_TABLE_BB_AS_PEIS_CODE.
     */
    public List<OddsCompanyInfoModelAdapterBean> dataListToOddsDataList(int index , int linkSupplyType)
    {
        List<OddsCompanyInfoModelAdapterBean> dataList2 = new ArrayList<OddsCompanyInfoModelAdapterBean>();

        // Returns an empty list, never null, when no rows have been stored.
        if(this.dataList == null)
        {
            return dataList2 ;
        }

        int size = this.dataList.size();

        for (int i = 0  ; i < size ; i++)
        {
            List<String> data = this.dataList.get(i);

            if(linkSupplyType == 1) {

                if (index == 0) {

                    OddsCompanyInfoModelAdapterBean modelBS = new OddsCompanyInfoModelAdapterBean(ODDS_TABLE_OU_PEI_CODE);

                    modelBS.setData(data);

                    dataList2.add(modelBS);

                }else if (index == 1){

                    OddsCompanyInfoModelAdapterBean modelBS = new OddsCompanyInfoModelAdapterBean(ODDS_TABLE_AS_PEI_CODE);

                    modelBS.setData(data);

                    dataList2.add(modelBS);

                }else if (index == 2){

                    OddsCompanyInfoModelAdapterBean modelBS = new OddsCompanyInfoModelAdapterBean(ODDS_TABLE_BS_PEIS_CODE);

                    modelBS.setData(data);

                    dataList2.add(modelBS);

                }

            }else if (linkSupplyType == 2){


                if (index == 0) {

                    OddsCompanyInfoModelAdapterBean modelBS = new OddsCompanyInfoModelAdapterBean(ODDS_TABLE_BB_OU_PEIS_CODE);

                    modelBS.setData(data);

                    dataList2.add(modelBS);

                }else if (index == 1){

                    OddsCompanyInfoModelAdapterBean modelBS = new OddsCompanyInfoModelAdapterBean(ODDS_TABLE_BB_AS_PEIS_CODE);

                    modelBS.setData(data);

                    dataList2.add(modelBS);

                }else if (index == 2){

                    OddsCompanyInfoModelAdapterBean modelBS = new OddsCompanyInfoModelAdapterBean(ODDS_TABLE_BB_BS_PEIS_CODE);

                    modelBS.setData(data);

                    dataList2.add(modelBS);

                }

            }
        }

        return dataList2 ;
    }
}
