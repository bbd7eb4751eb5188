/*
 * Holds a statistics response in three parts: one summary of totals, a list of per-date summary
 * rows, and a list of typed series that each hold date and count points. The outer class does not
 * extend BaseBean, so its getters apply no helper. Its two list getters return a new empty list
 * when unset, while getSummaryStatistics can return null. The nested beans extend BaseBean and
 * read their strings through returnInfo, except DataBean's date, which falls back to "0".
 */
package com.solvivo.chaoshihotel.bean;

import com.solvivo.chaoshihotel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ManagementAnalsisBean {

    private SummaryStatisticsBean summaryStatistics;
    private List<SummaryStatisticsListBean> summaryStatisticsList;
    private List<DataAnalysisBean> dataAnalysis;

    /**
     * Returns the field as stored, so it is null until setSummaryStatistics is called; callers
     * must check it before reading the totals.
     */
    public SummaryStatisticsBean getSummaryStatistics ( ) {
        return summaryStatistics;
    }

    public void setSummaryStatistics ( SummaryStatisticsBean summaryStatistics ) {
        this.summaryStatistics = summaryStatistics;
    }

    /**
     * While unset, each call returns a fresh empty list; anything added to it is discarded because
     * it is never assigned to the field.
     */
    public List<SummaryStatisticsListBean> getSummaryStatisticsList ( ) {
        if (summaryStatisticsList == null)
            return new ArrayList<> (  );
        return summaryStatisticsList;
    }

    public void setSummaryStatisticsList ( List<SummaryStatisticsListBean> summaryStatisticsList ) {
        this.summaryStatisticsList = summaryStatisticsList;
    }

    public List<DataAnalysisBean> getDataAnalysis ( ) {
        if (dataAnalysis == null)
            return new ArrayList<> (  );
        return dataAnalysis;
    }

    public void setDataAnalysis ( List<DataAnalysisBean> dataAnalysis ) {
        this.dataAnalysis = dataAnalysis;
    }

    /**
     * Totals over the whole period; all four values are strings, so a reader must parse the
     * numbers.
     */
    public static class SummaryStatisticsBean extends BaseBean {
        private String totalDayNum;
        private String totalSaleCost;
        private String averagePrice;
        private String validOrderCount;

        public String getTotalDayNum ( ) {
            return returnInfo ( totalDayNum );
        }

        public void setTotalDayNum ( String totalDayNum ) {
            this.totalDayNum = totalDayNum;
        }

        public String getTotalSaleCost ( ) {
            return returnInfo ( totalSaleCost );
        }

        public void setTotalSaleCost ( String totalSaleCost ) {
            this.totalSaleCost = totalSaleCost;
        }

        public String getAveragePrice ( ) {
            return returnInfo ( averagePrice );
        }

        public void setAveragePrice ( String averagePrice ) {
            this.averagePrice = averagePrice;
        }

        public String getValidOrderCount ( ) {
            return returnInfo ( validOrderCount );
        }

        public void setValidOrderCount ( String validOrderCount ) {
            this.validOrderCount = validOrderCount;
        }
    }

    /**
     * One row per date, with the same measures as the summary but named without the total prefix.
     */
    public static class SummaryStatisticsListBean extends BaseBean {
        private String date;
        private String dayNum;
        private String saleCost;
        private String averagePrice;
        private String validOrderCount;

        public String getDate ( ) {
            return returnInfo ( date );
        }

        public void setDate ( String date ) {
            this.date = date;
        }

        public String getDayNum ( ) {
            return returnInfo ( dayNum );
        }

        public void setDayNum ( String dayNum ) {
            this.dayNum = dayNum;
        }

        public String getSaleCost ( ) {
            return returnInfo ( saleCost );
        }

        public void setSaleCost ( String saleCost ) {
            this.saleCost = saleCost;
        }

        public String getAveragePrice ( ) {
            return returnInfo ( averagePrice );
        }

        public void setAveragePrice ( String averagePrice ) {
            this.averagePrice = averagePrice;
        }

        public String getValidOrderCount ( ) {
            return returnInfo ( validOrderCount );
        }

        public void setValidOrderCount ( String validOrderCount ) {
            this.validOrderCount = validOrderCount;
        }
    }

    /**
     * One series per type, with its points held in data.
     */
    public static class DataAnalysisBean extends BaseBean{
        private String type;//订单类型
        private List<DataBean> data;

        public String getType ( ) {
            return returnInfo ( type );
        }

        public void setType ( String type ) {
            this.type = type;
        }

        /**
         * Unlike the outer list getters, returns the field unchanged, so it is null until setData
         * is called and callers must check before iterating.
         */
        public List<DataBean> getData ( ) {
            return data
                    ;
        }

        public void setData ( List<DataBean> data ) {
            this.data = data;
        }

        public static class DataBean extends BaseBean{
            private String date;
            private String count;

            public String getDate ( ) {
                // Uses StringUtils.isEmptyOrNull instead of returnInfo: when that check is true,
                // the string "0" is returned; otherwise the date comes back as stored.
                return StringUtils.isEmptyOrNull ( date )?"0": date;
            }

            public void setDate ( String date ) {
                this.date = date;
            }

            public String getCount ( ) {
                return returnInfo ( count );
            }

            public void setCount ( String count ) {
                this.count = count;
            }
        }
    }
}
