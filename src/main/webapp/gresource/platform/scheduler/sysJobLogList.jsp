<%@ include file="/gresource/platform/common/head.jsp" %>
<form class="gquery">任务名称 <input name="jobName" value="${fn:escapeXml(jobName1)}"> 计划名称 <input name="trigName" value="${fn:escapeXml(trigName1)}"> <button>查询</button></form>
<form onsubmit="gDel('delJobLog','ids');return false" style="display:inline"><g:button type="submit" alias="sysJobLogDel">删除</g:button></form>
<a href="jobList">任务列表</a>
<table class="glist" data-url="getLogListJson" data-key="logId" data-cols="jobName:任务名称,trigName:计划名称,startTime:开始时间,endTime:结束时间,state:状态(1成功),content:错误信息"></table>
</body></html>
