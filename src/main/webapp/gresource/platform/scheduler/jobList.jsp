<%@ include file="/gresource/platform/common/head.jsp" %>
<form action="addJob1" style="display:inline"><g:button type="submit" alias="jobAdd">添加任务</g:button></form>
<form onsubmit="gDel('delJob','jobNames');return false" style="display:inline"><g:button type="submit" alias="jobDel">删除</g:button></form>
<a href="getLogList">任务日志</a>
<table><tr><th></th><th>任务名称</th><th>任务类</th><th>参数</th><th>描述</th><th></th></tr>
<c:forEach items="${jobList}" var="j"><c:set var="n" value="${fn:escapeXml(j.key.name)}"/>
<tr><td><input type="checkbox" name="gid" value="${n}"></td><td>${n}</td><td>${j.jobClass.name}</td><td><c:forEach items="${j.jobDataMap}" var="e">${e.key}=${e.value} </c:forEach></td><td>${fn:escapeXml(j.description)}</td>
<td><a href="getTriggersByJob?jobName=${n}">计划</a> <a href="executeJob?jobName=${n}">立即执行</a> <a href="getLogList?jobName=${n}">日志</a></td></tr>
</c:forEach></table>
</body></html>
